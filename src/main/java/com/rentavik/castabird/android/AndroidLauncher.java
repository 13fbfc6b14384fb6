package com.rentavik.castabird.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.main.PollFish;
import com.rentavik.IActivityRequestHandler;
import com.rentavik.castabird.CBGame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hosts the game view, keeps four interstitials loaded, times the three rewarded ones, and
 * receives survey completions.
 */
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler, PollfishSurveyCompletedListener{
	//Interstitials
	private InterstitialAd inter1;
	private InterstitialAd inter2;
	private InterstitialAd inter3;
	private InterstitialAd interFinal;
	
	//Cosas para compartir
	private File sd;
	private File dest;
	private String fileName;
	private Bitmap bitmap;
	
	//Controlar si hay conexion
	private Boolean isConnected;
	private ConnectivityManager cm;
	
	//Variables para las recompensas
	private double tTotal;
	private long tStart;
	private long tEnd;
	/**
	 * The three rewarded interstitials share this flag and the tStart/tEnd times. A reading is
	 * only meaningful between one ad opening and that same ad closing.
	 */
	private Boolean leftApp = false;
	
	
	
	
	//Actualizar la conexión
		public void updateInternetState(ConnectivityManager c){
			NetworkInfo activeNetwork = c.getActiveNetworkInfo();
			// No active network counts as disconnected. A network that is still connecting counts
			// as connected.
			isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

		}

		//Método para comprobar el estado de la conexión
		public boolean getInternetState() {
			// Relies on onCreate having run updateInternetState. The Boolean is null until then,
			// and unboxing it would throw.
			return isConnected;
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		RelativeLayout layout = new RelativeLayout(this);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    //Bitmap para el share
	    bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.promo);
	    sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	    fileName = "share_image.png";
	    dest = new File(sd, fileName);
	    
	    //Se inicializa la vista del juego
	    View gameView = initializeForView(new CBGame(this), config);
	    layout.addView(gameView);
	    setContentView(layout);
	    
	    //Overview de la conexión
	    cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    // First reading of the connection. After this it is refreshed only in onPause and
	    // onResume.
	    updateInternetState(cm);
	    
	    //Instanciamos los interstitials
	    inter1 = new InterstitialAd(this);
	    inter2 = new InterstitialAd(this);
	    inter3 = new InterstitialAd(this);
	    interFinal = new InterstitialAd(this);
	    
	    //Asociamos el ID de cada interstitial
	    inter1.setAdUnitId("YOUR_AD_UNIT_ID_1");
	 	inter2.setAdUnitId("YOUR_AD_UNIT_ID_2");
	 	inter3.setAdUnitId("YOUR_AD_UNIT_ID_3");
	 	interFinal.setAdUnitId("YOUR_AD_UNIT_ID_FINAL");

	 	//Los propiedades del interstitial en cada caso
	    final AdRequest adRequest1 = new AdRequest.Builder().build();
	    final AdRequest adRequest2 = new AdRequest.Builder().build();
	    final AdRequest adRequest3 = new AdRequest.Builder().build();
	    final AdRequest adRequest4 = new AdRequest.Builder().build();
	    
	    //Cargamos los anuncios en cada caso
	 	inter1.loadAd(adRequest1);
	 	inter2.loadAd(adRequest2);
	 	inter3.loadAd(adRequest3);
	 	interFinal.loadAd(adRequest4);
	 	
	    //CONTROL DE LOS LISTENERS SOBRE LOS ANUNCIOS
	 	
	    inter1.setAdListener(new AdListener(){
			
			//Gestionar el open del listener
			@Override
			public void onAdOpened(){
				tStart = SystemClock.elapsedRealtime();
			}
			
			//Gestionar el onAdLeftApplication
			@Override
			public void onAdLeftApplication(){
				leftApp = true;
			}
			
			@Override
			public void onAdClosed(){
				tEnd = SystemClock.elapsedRealtime();
				// Example: opened at 5000 ms and closed at 17500 ms gives 12.5 s, which earns the
				// reward. Exactly 10 s does not.
				tTotal = (double) (tEnd - tStart) / 1000;
				//Si el anuncio se cerro comprobamos el tiempo que estuvo abierto.
				if(tTotal > 10 || leftApp){
					//Damos la recompensa
					CBGame.getVideoHandler().mej1();
					leftApp = false;
				}
				//Si no vio lo suficiente para la reward le mostraremos un mensaje sobre ello
				else{
					//Mostrar mensaje de error
					CBGame.getVideoHandler().err4();
				}
				// Reloads with the same request so the next call finds an ad ready.
				inter1.loadAd(adRequest1);
			}
			
			//Gestionar el error asociado a la carga del anuncio
			@Override
			public void onAdFailedToLoad(int errorCode){
				// Retries with the same request for as long as no ad is loaded.
				if(!inter1.isLoaded()){
					inter1.loadAd(adRequest1);
				}
			}
		});
	    
	    //Repetimos para todos los anuncios lo mismo
	    inter2.setAdListener(new AdListener(){
			
			@Override
			public void onAdOpened(){
				tStart = SystemClock.elapsedRealtime();
			}
			
			@Override
			public void onAdLeftApplication(){
				leftApp = true;
			}
			
			@Override
			public void onAdClosed(){
				tEnd = SystemClock.elapsedRealtime();
				tTotal = (double) (tEnd - tStart) / 1000;
				// Same rule as inter1, but the reward is mej2.
				if(tTotal > 10 || leftApp){
					CBGame.getVideoHandler().mej2();
					leftApp = false;
				}
				else{
					CBGame.getVideoHandler().err4();
				}
				inter2.loadAd(adRequest2);
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode){
				if(!inter2.isLoaded()){
					inter2.loadAd(adRequest2);
				}
			}
		});
	    
	    inter3.setAdListener(new AdListener(){
			
			@Override
			public void onAdOpened(){
				tStart = SystemClock.elapsedRealtime();
			}
			
			@Override
			public void onAdLeftApplication(){
				leftApp = true;
			}
			
			@Override
			public void onAdClosed(){
				tEnd = SystemClock.elapsedRealtime();
				tTotal = (double) (tEnd - tStart) / 1000;
				// Same rule as inter1, but the reward is mej3.
				if(tTotal > 10 || leftApp){
					CBGame.getVideoHandler().mej3();
					leftApp = false;
				}
				else{
					CBGame.getVideoHandler().err4();
				}
				inter3.loadAd(adRequest3);
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode){
				if(!inter3.isLoaded()){
					inter3.loadAd(adRequest3);
				}
			}
		});
	    
	    // The final ad gives no reward, so it keeps no timing. It only reloads.
	    interFinal.setAdListener(new AdListener(){
			
			@Override
			public void onAdClosed(){
				if(!interFinal.isLoaded()){
					interFinal.loadAd(adRequest4);
				}
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode){
				if(!interFinal.isLoaded()){
					interFinal.loadAd(adRequest4);
				}
			}
		});
	    
	}

	@Override
	public void onPause(){
		super.onPause();
		 updateInternetState(cm);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Pollfish is initialised on every resume, attached to the decor view at the bottom right.
		PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.BOTTOM_RIGHT,  5,  (ViewGroup)this.getWindow().getDecorView());
		updateInternetState(cm);
	 }
	
	@Override
	public void onPollfishSurveyCompleted(boolean playfulSurveys, int surveyPrice){
		//Si la encuesta es completada, se llama desde el CBGame al metodo reward
		CBGame.reward();
		// Runs after reward(), so the handler sees the total with 300 already added.
		CBGame.getVideoHandler().V500();
	}
	
	@Override
	public void onBackPressed(){
		// Back never exits directly. The user has to confirm first.
		messageConfirmation();
	}
	
	//Mensaje de confirmacón de salida
	public void messageConfirmation(){
			new AlertDialog.Builder(this).setTitle("Salir")
							.setMessage("¿Quieres salir del juego?")
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton("Sí", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Sends the user to the home screen instead of finishing the
									// activity, so the game stays alive in the background.
									Intent i = new Intent(Intent.ACTION_MAIN);
									i.addCategory(Intent.CATEGORY_HOME);
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(i);
									
								}
							}
								).setNegativeButton("No", null).show();
	}
	
	//Obtener el ID del anunciante
	public void getIdThread(){
		// This is a blocking Play services call and must not run on the main thread.
		AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services (e.g.,
            // the old version of the service doesn't support getting AdvertisingId).
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely.
        }		
		catch (GooglePlayServicesRepairableException e) {
			e.printStackTrace();
		}
        // On any failure the stored ad flag keeps its previous value.
        if (adInfo == null) {
            return;
        }
        // Only the limit-ad-tracking flag is passed to the game.
        CBGame.adId(adInfo.isLimitAdTrackingEnabled());
	}
	
	//Metodo para compartir y la imagen que vamos a compartir
	@Override
	public void shareMenu(int score, String rank){
		// The image is written once. Later shares reuse the same file.
		if (!dest.exists()){
	    	writeShare();
	    }
	 	Uri imageUri = Uri.fromFile(dest);
 		Intent shareIntent = new Intent();
 		shareIntent.setAction(Intent.ACTION_SEND);
 		shareIntent.putExtra(Intent.EXTRA_TEXT, rank + " con " +score+" votos en @juegodemo! ¿Todavía no has jugado? -> http://enlace.example/juego");
 		// Without the image (it could not be written) only the text is shared.
 		if (dest.exists()){
 			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
 		}
 		shareIntent.setType(dest.exists() ? "image/*" : "text/plain");
 		// Lets the receiving app read the image that the URI points to.
 		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
 		startActivity(Intent.createChooser(shareIntent, "Compartir"));
	}
	
	//Guarda la imagen de compartir en el almacenamiento
	public void writeShare(){
	    // Errors are only logged. A file that could not be written whole is deleted, so the next
	    // share tries to write it again.
	    try (FileOutputStream out = new FileOutputStream(dest)) {
	        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
	            throw new IOException("share image not written");
	        }
	        out.flush();
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();

	    } catch (IOException e) {
	        e.printStackTrace();
	        dest.delete();
	    }
	}
	
	//Comprobamos si la app está instalada.
	@Override
	public boolean appInstalledOrNot(String uri){
		// Returns true when the package name is installed and false on NameNotFoundException.
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		try{
				packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				app_installed = true;
		}
		catch(PackageManager.NameNotFoundException e){
			app_installed = false;
		}
		return app_installed;
	}
	
	@Override
	public void adVid1(){
		// Uses the cached connection state. When offline it reports err5 without touching the ad.
		if(getInternetState()){
			// Ad calls go through the UI thread because the game calls this from its own render
			// thread.
			runOnUiThread(new Runnable(){
				@Override
				public void run(){
					if(inter1 != null && inter1.isLoaded()){
						inter1.show();
					}
					else {
						// Online but no ad loaded yet reports err3.
						CBGame.getVideoHandler().err3();
					}
				}
			});
		}
		else {
			CBGame.getVideoHandler().err5();
		}
	}
	
	@Override
	public void adVid2(){
		if(getInternetState()){
			runOnUiThread(new Runnable(){
				@Override
				public void run(){
					if(inter2 != null && inter2.isLoaded()){
						inter2.show();
					}
					else {
						CBGame.getVideoHandler().err3();
					}
				}
			});
		}
		else {
			CBGame.getVideoHandler().err5();
		}
	}
	
	@Override
	public void adVid3(){
		if(getInternetState()){
			runOnUiThread(new Runnable(){
				@Override
				public void run(){
					if(inter3 != null && inter3.isLoaded()){
						inter3.show();
					}
					else {
						CBGame.getVideoHandler().err3();
					}
				}
			});
		}
		else {
			CBGame.getVideoHandler().err5();
		}
	}

	@Override
	public void interFinal() {
		// There is no connection check. If no ad is loaded nothing is shown, but finalShown still
		// becomes true.
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				if(interFinal != null && interFinal.isLoaded()){
				interFinal.show();
			}
				CBGame.setFinalShown(true);
			}
		});
	}
}
