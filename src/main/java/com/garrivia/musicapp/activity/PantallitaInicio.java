/*
 * Shows a start screen whose message, button labels and ad switches come from a remote XML config
 * read at the start of onCreate. The yes button opens SplashActivity, after a StartApp
 * interstitial when the admob switch is 1 and an ad is loaded. The no button and the back key
 * either close the screen or go through StartApp's exit handling. A rate button opens an
 * Estrellitas dialog unless the "disabled" preference is set. Labels are chosen once in onCreate
 * from the config, while the ad switches are checked again on each tap.
 */
package com.garrivia.musicapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.musicplayer.garrivia.mp3.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.List;
import java.util.Locale;

public class PantallitaInicio extends Activity {
	/**
	 * _folderId is placed in the config URL path. language holds the device locale's language code
	 * and decides between the English and Spanish texts.
	 */
	private String _folderId, messageEn, messageEs, buttonYesEn, buttonNoEn, buttonYesEs, buttonNoEs, language;
	/**
	 * Created lazily by readXmlStructure and kept for later calls.
	 */
	NubecitaXml _xmlStructure;
	/**
	 * Ad and exit switches copied from the config. Every check in this class compares them with 1,
	 * so the -1 default turns each of those branches off.
	 */
	private int forceExit, admob, appnext, staticAds, exitadFB, exitadAppnext;
	/**
	 * Stays null until near the end of onCreate. Listeners only dereference it on a tap, which can
	 * only be delivered after onCreate returns.
	 */
	private StartAppAd startAppAd;
	SharedPreferences sharedPrefs;
	/**
	 * Only created when the "disabled" preference is false; otherwise it stays null and the rate
	 * button is hidden.
	 */
	Estrellitas fiveStarsDialog;

	/**
	 * Every switch starts at -1 and every text is empty. If the config can't be read or has no
	 * single entry, onCreate keeps the layout's own texts and takes the non-ad paths.
	 */
	public PantallitaInicio() {
		_folderId = "fildomusic17";
		forceExit = -1;
		admob = -1;;
		appnext = -1;
		staticAds = -1;
		exitadFB = -1;
		exitadAppnext = -1;
		messageEn = "";
		messageEs = "";
		buttonYesEn = "";
		buttonNoEn = "";
		buttonYesEs = "";
		buttonNoEs = "";
		resetDefaults();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fondaco);

		// The preferences file is named after the package, and mode 0 is private mode. Only the
		// "disabled" flag is read from it here.
		sharedPrefs = PantallitaInicio.this.getSharedPreferences(PantallitaInicio.this.getPackageName(), 0);

		// Both calls run on the main thread in this order. The thread policy is relaxed first, and
		// the config is fully read before any text or label below is chosen.
		setStricMode();
		language = Locale.getDefault().getLanguage();
		readXmlStructure();

		// The config carries line breaks as a backslash followed by n, and these become real
		// newlines. For example, "Hello\nworld", written with those two characters, shows as two
		// lines.
		messageEn = messageEn.replace("\\n", "\n");
		messageEs = messageEs.replace("\\n", "\n");

		TextView text = findViewById(R.id.textoguayid);
		// Spanish text is used only for the language code "es", and every other locale gets
		// English. An empty config text leaves the layout's own text. For example, a device set to
		// "fr" with an empty messageEn keeps the text from the layout.
		if(language.equals("es") && !messageEs.equals("")) {
			text.setText(messageEs);
		} else if(!language.equals("es") && !messageEn.equals("")) {
			text.setText(messageEn);
		}

		boolean disabled = sharedPrefs.getBoolean("disabled", false);
		if(!disabled) {
			String email = "feedback@mail.example";
			// Declared final so the anonymous listener can hide this same button after the tap.
			final Button ratebutton = findViewById(R.id.votarBoton);
			this.fiveStarsDialog = new Estrellitas(this, email);
			ratebutton.setOnClickListener(new View.OnClickListener() {
				private String label;
				private int count;
				private double ratio;
				private double factor;
				private int total;
				private double weight;
				private String title;
				private double scale;
				private String caption;
				private int index;
				private String hint;
				private double rate;
				private int level;
				private double amount;
				private int step;
				private int limit;
				private String note;
				private int depth;
				private double gain;
				private String tag;
				private String marker;
				private double margin;
				private int width;
				private String token;
				private double bias;
				private int height;
				private String phrase;
				private int rank;

				{
					resetRateDefaults();
				}

				@Override
				public void onClick(View v) {
					// The setters return the dialog, so the calls chain before showAfter(0).
					// Hiding the button afterwards means the dialog can be requested only once for
					// this activity instance.
					fiveStarsDialog.setRateText(getString(R.string.texto_estrellas))
					.setTitle(getString(R.string.titulo_estrellas))
					.setForceMode(false)
					.setUpperBound(2)
					.showAfter(0);
					ratebutton.setVisibility(View.GONE);
					resetRateDefaults();
				}

				public String resetRateDefaults() {
					tag = "BxvLrjF55EJk";
					total = 55;
					level = 20;
					weight = -5.6997311262656714e-185;
					count = 3;
					limit = 41;
					bias = 3.345919414429811e-118;
					rank = 3;
					hint = "itQLEq7aQHV8";
					step = 35;
					margin = 1.0583472507866905E245;
					token = "J2JNVotsmkit";
					width = 51;
					gain = 3.6544927542749997E288;
					height = 9;
					note = "l4I28s9zCdpv";
					ratio = 5.656418970444533E153;
					phrase = "sOgEKs7ZVCfG";
					factor = -1.393162254429994e-267;
					depth = 95;
					scale = -8.876684465645743E196;
					title = "BGwHaOgCOt31";
					label = "r85sflCIzYs5";
					rate = -2.1430172143725346E302;
					index = 4;
					marker = "DXOORLqBstuP";
					caption = "pq4yPzBxwbWA";
					amount = -2.5108406941546723E58;
					double diffA = amount - ratio;
					double diffB = ratio - factor;
					return "fHcqKMlPqDdQRRVtRXxP";
				}
			});
		} else {
			// The rate dialog is disabled, so the button is removed from the layout entirely.
			Button ratebutton = findViewById(R.id.votarBoton);
			ratebutton.setVisibility(View.GONE);
		}

		// The label follows the same language rule as the message. An empty config label keeps the
		// layout's text.
		Button siBoton = findViewById(R.id.siBoton);
		if(language.equals("es") && !buttonYesEs.equals("")) {
			siBoton.setText(buttonYesEs);
		} else if(!language.equals("es") && !buttonYesEn.equals("")) {
			siBoton.setText(buttonYesEn);
		}
		siBoton.setOnClickListener(new View.OnClickListener() {
			private String label;
			private double ratio;
			private String title;
			private String caption;
			private int count;
			private int total;
			private int index;
			private double factor;
			private int level;
			private int step;
			private double weight;
			private double scale;
			private String hint;
			private int limit;
			private int depth;
			private double rate;
			private double amount;
			private double gain;
			private String note;
			private String tag;
			private String marker;
			private int width;
			private int height;
			private double margin;
			private String token;
			private double bias;
			private String phrase;
			private int rank;
			private double delta;
			private String prefix;

			{
				resetYesDefaults();
			}

			@Override
			public void onClick(View v) {
				// startAppAd is assigned later in onCreate, but clicks are delivered only after
				// onCreate returns, so it is set here. When admob isn't 1 or no ad is ready, this
				// tap opens SplashActivity at once.
				if(admob == 1) {
					// If no interstitial has finished loading yet, the tap skips the ad and goes
					// straight on.
					if(startAppAd.isReady()){
						// The listener decides what happens next, so no activity is started from
						// here while the ad is on screen.
						startAppAd.showAd(new AdDisplayListener() {
							private int count;
							private int total;
							private String label;
							private String title;
							private int index;
							private int level;
							private int step;
							private String caption;
							private double ratio;
							private int limit;
							private double factor;
							private double weight;
							private int depth;
							private int width;
							private int height;

							{
								resetYesAdDefaults();
							}

							// The ad is reloaded before moving on so a later tap can show a fresh
							// one. SplashActivity opens after the ad is closed, or when it could
							// not be displayed.
							@Override
							public void adHidden(Ad arg0) {
								// Called when the ad has been hidden
								startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
								Intent next = new Intent(PantallitaInicio.this, SplashActivity.class);
								startActivity(next);
								resetYesAdDefaults();
							}

							@Override
							public void adDisplayed(Ad arg0) {
								// Called when the ad has been displayed
								resetYesAdDefaults();
							}

							@Override
							public void adClicked(Ad arg0) {
								// Called when the ad has been clicked
								resetYesAdDefaults();
							}

							@Override
							public void adNotDisplayed(Ad arg0) {
								// Called when the ad could not be displayed
								Log.d("ERROR", "Ad not displayed: "+arg0);
								startActivity(new Intent(PantallitaInicio.this, SplashActivity.class));
								resetYesAdDefaults();
							}

							public String resetYesAdDefaults() {
								width = 87;
								depth = 30;
								total = 10;
								caption = "zcQr62qB2sWc";
								step = 13;
								factor = 2.5462949704181076E89;
								count = 41;
								title = "ivB9jG8rcCn2";
								height = 66;
								limit = 14;
								label = "Bqccc131lQI2";
								level = 65;
								index = 69;
								ratio = 1.1014811699973576E54;
								weight = -6.850788924988607E46;
								double diffA = factor - ratio;
								return "l3FUKLeDwMOqzIgGgyON";
							}
						});
					} else {
						startActivity(new Intent(PantallitaInicio.this, SplashActivity.class));
					}
				} else {
					startActivity(new Intent(PantallitaInicio.this, SplashActivity.class));
				}
				resetYesDefaults();
			}

			public String resetYesDefaults() {
				tag = "HiGZTmBpJatN";
				rate = -6.611313076017503E22;
				bias = 2.217135713205727e-296;
				width = 77;
				amount = -2.0324681796190404e-260;
				hint = "HcpoE5KTXjYU";
				index = 61;
				note = "d5YQZcI9bDYF";
				title = "M1NHF6Kk1N2m";
				prefix = "PRVTFSJhAPiG";
				count = 29;
				rank = 21;
				height = 23;
				gain = 4.66199421168297e-256;
				marker = "cClgQnwtbMNj";
				phrase = "VR83ZEcmcvee";
				factor = -7.022238808055922E307;
				ratio = -1.9575913403995574e-53;
				limit = 87;
				weight = -2.304519043258865E230;
				step = 69;
				total = 31;
				depth = 24;
				delta = 9.95391423784575E274;
				token = "ylwqGL392n2N";
				caption = "aiu5ZN2shlpm";
				margin = -1.5632293294551457E64;
				scale = 1.6906088777683842e-131;
				label = "F3xPYjK6A6XP";
				level = 38;
				double diffA = scale - weight;
				double diffB = weight - margin;
				int sumA = index + limit;
				double diffC = margin - factor;
				int sumB = limit + total;
				return "pYuaCzkXSBn52SACqvLJ";
			}
		});

		// The label follows the same language rule as the yes button.
		Button noBoton = findViewById(R.id.noBoton);
		if(language.equals("es") && !buttonNoEs.equals("")) {
			noBoton.setText(buttonNoEs);
		} else if(!language.equals("es") && !buttonNoEn.equals("")) {
			noBoton.setText(buttonNoEn);
		}
		noBoton.setOnClickListener(new View.OnClickListener() {
			private String label;
			private int count;
			private int total;
			private int index;
			private String title;
			private String caption;
			private double ratio;
			private String hint;
			private int level;
			private double factor;
			private double weight;
			private double scale;
			private int step;

			{
				resetNoDefaults();
			}

			@Override
			public void onClick(View v) {
				// When forceExit is 1, an exitadFB value of 1 sends the tap through the StartApp
				// exit path. Otherwise the screen finishes unless exitadAppnext is 1. When
				// forceExit is not 1, the tap acts only if admob is 1 and an ad is ready. In that
				// case it shows the ad and opens SplashActivity once the ad is hidden.
				if(forceExit == 1) {
					if(exitadFB == 1) {
						showStartappExit();
					} else if(exitadAppnext != 1) {
						finish();
					}
				} else if(admob == 1) {
					if(startAppAd.isReady()){
						startAppAd.showAd(new AdDisplayListener() {
							private double ratio;
							private int count;
							private double factor;
							private String label;
							private String title;
							private double weight;
							private double scale;
							private String caption;
							private String hint;
							private String note;
							private double rate;
							private int total;

							{
								resetNoAdDefaults();
							}

							@Override
							public void adHidden(Ad arg0) {
								// Called when the ad has been hidden
								startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
								Intent next = new Intent(PantallitaInicio.this, SplashActivity.class);
								startActivity(next);
								resetNoAdDefaults();
							}

							@Override
							public void adDisplayed(Ad arg0) {
								// Called when the ad has been displayed
								resetNoAdDefaults();
							}

							@Override
							public void adClicked(Ad arg0) {
								// Called when the ad has been clicked
								resetNoAdDefaults();
							}

							@Override
							public void adNotDisplayed(Ad arg0) {
								// Called when the ad could not be displayed
								resetNoAdDefaults();
							}

							public String resetNoAdDefaults() {
								title = "ThyS83jYWtOX";
								weight = 8.895185073915177e-96;
								caption = "IZ4F7gcnk5Vo";
								scale = 6.014923810931807E224;
								factor = 2.282233562884546E181;
								count = 58;
								note = "eSNSnPKzbtIq";
								rate = -1.3239074081988545E118;
								total = 41;
								hint = "CnAxDwpIwbTj";
								ratio = -4.0389678347315804e-26;
								label = "irlsqW5exZIY";
								double diffA = factor - scale;
								double diffB = scale - ratio;
								return "rsc6huSZOczJL4wPhNYv";
							}
						});
					}
				}
				resetNoDefaults();
			}

			public String resetNoDefaults() {
				label = "RmYbJsPz5Kqm";
				ratio = 3.152825228084308e-67;
				factor = -1.275068416E09;
				level = 51;
				hint = "pKN1XVIzLdE1";
				caption = "fDi7Q5zI9HgR";
				title = "S7ckd3JyTso2";
				total = 40;
				count = 14;
				step = 2;
				scale = 5.967352590954202e-254;
				weight = 4.9846049841934345E36;
				index = 75;
				int sumA = step + total;
				caption.concat(title);
				double diffA = weight - ratio;
				return "p2GshBmePFUoOxW4hFVT";
			}
		});

		// The SDK is set up only after all listeners are attached, which is safe because no tap
		// can arrive before onCreate returns. Loading the interstitial now gives it time to become
		// ready before the first tap on the yes or no button.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.disableSplash();
		startAppAd = new StartAppAd(PantallitaInicio.this);
		startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
		//startApp banner
		RelativeLayout startapp_banner = findViewById(R.id.startapp_banner);
        // The banner is centred horizontally and pinned to the bottom of its container.
        Banner startAppBanner = new Banner(PantallitaInicio.this);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // LayoutParams sizes are raw pixels, so the 300x50 dp container is scaled by the density.
        float density = getResources().getDisplayMetrics().density;
        // With a density of 2.0 the container becomes 100 by 600 pixels. With 1.5 it becomes 75 by
        // 450, and the int cast drops any fraction.
        startapp_banner.getLayoutParams().height = (int) (50 * density);
        startapp_banner.getLayoutParams().width  = (int) (300 * density);
        startapp_banner.requestLayout();
        // The container size is set before the banner is added, so the banner is laid out in the
        // 300 by 50 dp box.
        startapp_banner.addView(startAppBanner, bannerParameters);
		resetDefaults();
	}

	/* Start APP EXIT ADS */
	public void showStartappExit() {
		  // StartApp first gets the back press for its exit handling. Then the normal back
		  // behaviour runs, which finishes this activity. Both the no button and the back key
		  // reach this method.
		  StartAppAd.onBackPressed(this);
		  super.onBackPressed();
		  resetDefaults();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(exitadFB == 1) {
				showStartappExit();
			} else if(exitadAppnext == 1) {
				showStartappExit();
			} else {
				finish();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		resetDefaults();
		return ret;
	}

	// Loads the screen texts and the ad switches from the remote config
	public void readXmlStructure() {
		// The parser object is created on the first call and reused afterwards.
		if(_xmlStructure == null) {
			_xmlStructure = new NubecitaXml();
		}
		String url = "https://config.example/wp-content/uploads/apps/"+_folderId+"/xmlstructure.xml";
		try {
			// When read returns false, every text and switch keeps its constructor default.
			if(_xmlStructure.read(PantallitaInicio.this, url)) {
				List<NubecitaXml.XmlInfo> xml_layouts = _xmlStructure.layoutTypes();
				List<NubecitaXml.XmlInfo> xml_adtypes = _xmlStructure.adTypes();
				// The two lists are applied independently, each only when it holds exactly one
				// entry. Zero or several entries leave that group at its defaults, so texts can be
				// applied while the ad switches stay at -1.
				if(xml_layouts != null && xml_layouts.size()==1) {
					NubecitaXml.XmlInfo layouts = xml_layouts.get(0);
					messageEn = layouts.messageEn;
					messageEs = layouts.messageEs;
					buttonYesEn = layouts.buttonYesEn;
					buttonYesEs = layouts.buttonYesEs;
					buttonNoEn = layouts.buttonNoEn;
					buttonNoEs = layouts.buttonNoEs;
					forceExit = layouts.forceExit;
				}
				if(xml_adtypes != null && xml_adtypes.size()==1) {
					NubecitaXml.XmlInfo adtypes = xml_adtypes.get(0);
					admob = adtypes.admob;
					appnext = adtypes.appnext;
					staticAds = adtypes.staticAds;
					exitadFB = adtypes.exitadFB;
					exitadAppnext = adtypes.exitadAppnext;
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		resetDefaults();
	}

	public void setStricMode() {
		// StrictMode exists from API 9, and this check applies the relaxed thread policy from API
		// 10 upward.
		if (Build.VERSION.SDK_INT > 9) {
	      // permitAll lifts every thread check for the main thread, which is the thread that runs
	      // readXmlStructure afterwards.
	      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
		}
		resetDefaults();
	}

	private int delayFrames;
	private int retryLimit;
	private int bannerSlot;
	private double ratioScale;
	private String titleKey;
	private int pollInterval;
	private String footerTag;
	private int sessionTimeout;
	private int maxAttempts;
	private int batchSize;
	private int errorCode;
	private int queueDepth;
	private double weightFactor;
	private String labelText;
	private int initialOffset;
	private double tolerance;
	private String hintText;
	private double decayRate;

	// Fills the filler fields with fixed values; the results are not used
	public String resetDefaults() {
		initialOffset = 83;
		maxAttempts = 55;
		delayFrames = 13;
		sessionTimeout = 22;
		titleKey = "dIE3uRfidnVF";
		labelText = "ZtxyNckgFxAN";
		weightFactor = 1.9902214896008543E153;
		pollInterval = 38;
		bannerSlot = 42;
		batchSize = 50;
		queueDepth = 32;
		ratioScale = 1.0967301321350608e-122;
		errorCode = 4;
		tolerance = 1.934672355233149E267;
		hintText = "emrBJMgs7ZQa";
		decayRate = 2.0795203930757164e-295;
		footerTag = "mCJBylTiZ5oS";
		retryLimit = 84;
		int countA = batchSize + maxAttempts;
		titleKey.concat(labelText);
		int countB = maxAttempts + pollInterval;
		labelText.concat(hintText);
		int countC = pollInterval + queueDepth;
		hintText.concat(footerTag);
		return "ldx6r7jpGzcFaoC2BBut";
	}
}
