package com.rentavik.castabird;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.rentavik.IActivityRequestHandler;
import com.rentavik.cbhelpers.AssetLoader;
import com.rentavik.handlerVideos;
import com.rentavik.screens.SplashScreen;

public class CBGame extends Game implements ApplicationListener {

	//Control de anuncios e interfaz para la ventana
	public static IActivityRequestHandler myRequestHandler; 
	
	//Control de recompensas e interfaz para la ventana
	public static handlerVideos videoHandler;
	
	//Para mostrar el anuncio final cuando el usuario termina su partida
	private static boolean finalShown;
	
	/**
	 * Set to 2 by the constructor and only ever increased, through increaseFinalAdController.
	 */
	private static int finalAdController;
	
	//----------------------------------------------------------------
	
	public CBGame(IActivityRequestHandler handler){
		
		//El bool para controlar los finales esta inicialmente a false
		finalShown = false;
		//Contador de partidas para los anuncios finales
		finalAdController = 2;
		
		//Objeto para controla los anuncios
		myRequestHandler = handler;
	}
	
	/**
	 * Must be set before any ad or survey callback fires, because the launcher calls
	 * getVideoHandler() without checking for null.
	 */
	public static void setVideoHandler(handlerVideos handler){
		videoHandler = handler;
	}
	
	public static handlerVideos getVideoHandler(){
		return videoHandler;
	}
	
	public static IActivityRequestHandler getAdHandler(){
		return myRequestHandler;
	}
	
	public static void setFinalShown(boolean b){
		finalShown = b;
	}
	
	public static boolean getFinalShown(){
		return finalShown;
	}
	
	public static void increaseFinalAdController(){
		finalAdController ++;
	}
	
	public static int getFinalAdController(){
		return finalAdController;
	}
	
	/**
	 * Adds 300 to the stored total. The launcher calls this when a survey is completed, before
	 * notifying the video handler.
	 */
	public static void reward(){
		//Recompensa por las encuestas
		AssetLoader.setTotalVots(AssetLoader.getTotalVots() + 300);
	}
	
	public static void adId(boolean b){
		//Actualización del bool de anuncios
		AssetLoader.setAdId(b);
	}
	
	@Override
	public void create () {
		// The logo loads first so the SplashScreen can draw it. The remaining assets load after
		// the splash screen is set.
		AssetLoader.loadLogo();
		//Coge el objeto logo, que es lo primero que debe cargar la aplicación y va a la clase Splash para 
		//mostrar la primera pantalla.
        setScreen(new SplashScreen(this));
        AssetLoader.load();
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
