// Stand-in for the Pollfish survey SDK, which no registry here serves. init keeps the activity; a survey
// that the person completes is a call (completeSurvey) that a test or a try makes.
package com.pollfish.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;

public class PollFish {
	private static Activity activity;

	/**
	 * Ignores all but the activity; the real init also shows the survey indicator.
	 */
	public static void init(Activity activity, String apiKey, Position position, int padding, ViewGroup parent) {
		PollFish.activity = activity;
	}

	// The person completes a survey
	public static void completeSurvey(int surveyPrice) {
		if (activity instanceof PollfishSurveyCompletedListener)
			((PollfishSurveyCompletedListener) activity).onPollfishSurveyCompleted(false, surveyPrice);
	}
}
