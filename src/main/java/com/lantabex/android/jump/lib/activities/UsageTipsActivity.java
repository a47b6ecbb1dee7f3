/*
 * Shows usage tips loaded from a raw JSON array, and doubles as a full-screen video player. When
 * started with extras, onCreate uses a black full-screen theme, hides the tip views and plays the
 * given video in landscape. Otherwise it uses a dialog theme, shows the tip at the restored or
 * next stored index, and wires the next, previous, play and show-next-time controls. The current
 * index lives in UserPreferences, which the increment and decrement helpers and loadTip all share.
 * A touch outside the decor view's hit rectangle finishes the activity.
 */
package com.lantabex.android.jump.lib.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.DrawableRes;
import com.lantabex.android.jump.lib.GlobalApplicationData;
import com.lantabex.android.jump.lib.LayoutIds;
import com.lantabex.android.jump.lib.RawIds;
import com.lantabex.android.jump.lib.StyleIds;
import com.lantabex.android.jump.lib.ViewIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageTipsActivity extends Activity {
	private GlobalApplicationData appData;
	/**
	 * Parsed by the first loadTip call and kept for the rest of the activity's life.
	 */
	private JSONArray tips;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private ImageButton playButton;
	private TableLayout tipsNavLayout;
	private TableLayout tipTitleLayout;
	private ScrollView tipScrollView;
	private VideoView videoView;
	private CheckBox showNextTimeCheckBox;
	/**
	 * In player mode, the URI being played. In tip mode, the current tip's video or null, which
	 * playVideo checks before starting the player.
	 */
	String videoUri;
	/**
	 * Assigned only in the tip branch, so it stays null in player mode; onSaveInstanceState relies
	 * on that.
	 */
	UserPreferences settings;
	
	public static String VIDEO_URI_KEY = "videoURI"; //$NON-NLS-1$
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {			
		// The theme must be set before super.onCreate to take effect. Any extras at all select
		// player mode.
		Bundle extras = this.getIntent().getExtras();
		if(extras != null) {
			this.setTheme(android.R.style.Theme_Black_NoTitleBar);
			this.videoUri = extras.getString(VIDEO_URI_KEY);
		}
		else {
			this.setTheme(StyleIds.JumpThemeDialogNoTitle);
			this.videoUri = null;
		}
		
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.usage_tips);
		this.videoView = (VideoView)this.findViewById(ViewIds.tipVideo);
		this.playButton = (ImageButton)this.findViewById( ViewIds.tipPlayBtn );
		this.tipScrollView = (ScrollView)this.findViewById(ViewIds.tipBody);
		this.tipsNavLayout = (TableLayout)this.findViewById(ViewIds.tipsNextPrev);
		this.tipTitleLayout = (TableLayout)this.findViewById(ViewIds.tipTitleLayout);
    	
		if(this.videoUri != null) {
			this.videoView.setVisibility(View.VISIBLE);
			this.tipScrollView.setVisibility(View.GONE);
			this.tipTitleLayout.setVisibility(View.GONE);
			this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			String path;
			if(!this.videoUri.startsWith("http://") && !this.videoUri.startsWith("https://")) { //$NON-NLS-1$ //$NON-NLS-2$
				int id = getResourceId(this.videoUri, RawIds.class);		
				path = "android.resource://" + this.getResources().getResourcePackageName(id) + "/" + id; //$NON-NLS-1$ //$NON-NLS-2$
			}
			else {
		        path = this.videoUri;
			}
			this.videoView.setVideoURI(Uri.parse(path));
			MediaController mediaController = new MediaController(this);
			this.videoView.setMediaController(mediaController);
			this.videoView.requestFocus();
			this.videoView.start();
		}
		else {
			this.appData = (GlobalApplicationData) this.getApplication();
			this.settings = this.appData.getPreferences();
			
			boolean tipSet = false;
			if(savedInstanceState != null) {
				// getInt returns 0 for a missing key and autoboxing never yields null, so any
				// restored bundle shows the saved index, or tip 0 if the key is missing.
				Integer currentTip = savedInstanceState.getInt("currentTip");  //$NON-NLS-1$
				if(currentTip != null) {
					showTip(loadTip(currentTip)); 
					tipSet = true;
				}
			}
			if(!tipSet) {
				// A fresh start advances the stored index first, so each opening shows the tip
				// after the one seen last.
				showTip(loadTip(settings.incrementUsageTip()));
			}
	
			this.nextButton = (ImageButton) this.tipsNavLayout.findViewById(ViewIds.tipNextBtn); 
			this.nextButton.setOnClickListener( 
					new NextTipClickListener(this) );
			this.prevButton = (ImageButton) this.tipsNavLayout.findViewById(ViewIds.tipPrevBtn);
			this.prevButton.setOnClickListener( 
					new PreviousTipClickListener(this) );
			this.playButton.setOnClickListener( 
					new PlayVideoClickListener(this) );
			
			this.showNextTimeCheckBox =(CheckBox)findViewById(ViewIds.tipShowNextTime);
			this.showNextTimeCheckBox.setChecked(this.settings.isShowUsageTip());
			this.showNextTimeCheckBox.setOnCheckedChangeListener( 
					new ShowTipsCheckedChangeListener(this) );
			
			// The tips field was filled by the loadTip call above. With fewer than two tips, the
			// next/previous row is hidden.
			if(this.tips.length() < 2){
				this.tipsNavLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		UserPreferences settings = this.settings;
		if(settings != null) {
			// Only tip mode has preferences; this is the index that onCreate restores.
			outState.putInt("currentTip", settings.getUsageTip()); //$NON-NLS-1$
		}
	}

	// Opens the current tip's video in a new full screen instance of this activity.
	static void playVideo(UsageTipsActivity activity) {
		// A null or empty URI does nothing. The new instance receives the URI as an extra, which
		// sends its onCreate down the player branch.
		if(activity.videoUri != null && activity.videoUri.length() > 0) {
			Intent intent = new Intent(activity.getApplicationContext(), UsageTipsActivity.class);
			intent.putExtra(VIDEO_URI_KEY, activity.videoUri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

	/**
	 * Reads the raw resource line by line into one string, dropping line breaks, and parses it
	 * into the shared array.
	 */
	private JSONObject loadTip(int tipIndex) {
		if(this.tips == null) {
			StringBuilder sb = new StringBuilder();
			try {
				InputStream inputStream = this.getResources().openRawResource(RawIds.usagetips);
			
				BufferedReader br = new BufferedReader( new InputStreamReader(inputStream) );
	            String line;
	            while((line = br.readLine())!=null) {
	                sb.append(line);
	            }
	            br.close();
	            this.tips = new JSONArray(sb.toString());
	        }
	        catch(IOException ioe) {
	        	Log.e("UsageTipsActivity", "Failed to open json file:" + ioe.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
	        } catch (JSONException e) {
	        	Log.e("UsageTipsActivity", "Failed to open json file:" + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// An index past the end wraps to 0 and a negative one wraps to the last tip. The wrapped
		// value is written back so later increments continue from it; with 5 tips, index 5 becomes
		// 0 and -1 becomes 4.
		if(tipIndex >= this.tips.length() || tipIndex < 0) {
			tipIndex = tipIndex < 0 ? this.tips.length() - 1 : 0;
			this.settings.setUsageTip(tipIndex);
		}
		JSONObject retVal = null;
		try {
			// On a JSONException the error is logged and null is returned, which showTip handles
			// by finishing.
			retVal = this.tips.getJSONObject(tipIndex);
		} 
		catch (JSONException e) {
        	Log.e("UsageTipsActivity", e.getMessage()); //$NON-NLS-1$
		}
		return retVal;
	}

	static JSONObject loadNextTip(UsageTipsActivity activity) {
		return activity.loadTip(activity.settings.incrementUsageTip());
	}

	static JSONObject loadPreviousTip(UsageTipsActivity activity) {
		return activity.loadTip(activity.settings.decrementUsageTip());
	}

	static void displayTip(UsageTipsActivity activity, JSONObject tip) {
		activity.showTip(tip);
	}
	
	/**
	 * Fills in the title and text and records the tip's video URI. The play button image comes
	 * from videoThumbnail: a web address is loaded as a URI, any other value is looked up by name
	 * in DrawableRes, and a missing or blank value uses the default playback icon. The button is
	 * visible only when the video URI is not blank. A null tip, or a missing title or tip key,
	 * finishes the activity.
	 */
	private void showTip(JSONObject tip) {
		if(tip != null) {
			TextView tipTitle = (TextView)this.findViewById(ViewIds.tipTitle);
			TextView tipText = (TextView)this.findViewById(ViewIds.tipText);
			try {
				tipTitle.setText(tip.getString("title")); //$NON-NLS-1$
				tipText.setText(tip.getString("tip")); //$NON-NLS-1$
				if(tip.has(VIDEO_URI_KEY)) {
					this.videoUri = tip.getString(VIDEO_URI_KEY);
				}
				else {
					this.videoUri = null;
				}
				String thumbnail;
				if(tip.has("videoThumbnail")) { //$NON-NLS-1$
					thumbnail = tip.getString("videoThumbnail"); //$NON-NLS-1$
				}
				else {
					thumbnail = null;
				}

				if(thumbnail != null && thumbnail.trim().length() > 0) {
					if(thumbnail.startsWith("http://") || thumbnail.startsWith("https://")) { //$NON-NLS-1$ //$NON-NLS-2$
						this.playButton.setImageURI(Uri.parse(thumbnail));
					}
					else {
						this.playButton.setImageResource(getResourceId(thumbnail, DrawableRes.class));				
					}
				}
				else {
						this.playButton.setImageResource(DrawableRes.media_playback_start);
				}
					
				if(this.videoUri != null && this.videoUri.trim().length() != 0) {
					this.playButton.setVisibility(View.VISIBLE);
				}
				else {
					this.playButton.setVisibility(View.GONE);
				}
			}  
			catch (JSONException e) {
	        	Log.e("UsageTipsActivity", e.getMessage()); //$NON-NLS-1$
	        	this.finish();
			} 	
		}
		else {
			this.finish();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	    View v = getWindow().getDecorView();
	    Rect outRect = new Rect();
	    v.getHitRect(outRect);
	    // The event's coordinates are compared with the decor view's hit rectangle; a touch
	    // outside it finishes the activity.
	    if (!outRect.contains((int)ev.getX(), (int)ev.getY())) {
	        finish();
	    }

	    // The event is still passed on after finish has been requested.
	    return super.dispatchTouchEvent(ev);
	}

	/**
	 * Has the View-argument signature of a click callback and just finishes the activity.
	 */
	public void finish(View view) {
		this.finish();
	}
	
    @SuppressWarnings("unchecked")
	private static int getResourceId(String resourceName, Class r) {
        try {
            Field idField = r.getDeclaredField(resourceName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
