package com.rentavik;

/**
 * Implemented by the Android launcher. The game calls these to show ads and to share.
 */
public interface IActivityRequestHandler {
	//Interfaz para presentar las ventanas.

	void adVid1();
	
	void adVid2();
	
	void adVid3();
	
	boolean appInstalledOrNot(String uri);
	
	void interFinal();
	
	void shareMenu(int score, String rank);
}
