/*
 * Callbacks the launcher fires for ad rewards, ad or network errors, and surveys.
 */
package com.rentavik;

public interface handlerVideos {
	//Interfaz para recompensas
	void V500();
	
	void err3();
	
	void err4();
	
	void err5();

	void mej1();
	
	void mej2();
	
	void mej3();
}
