// Stand-in for the Pollfish SDK's listener of completed surveys.
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {
	void onPollfishSurveyCompleted(boolean playfulSurveys, int surveyPrice);
}
