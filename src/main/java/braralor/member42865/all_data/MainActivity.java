/*
 * Home screen that loads app info from the database into the shared static appInfo, picks one of
 * three layouts by brand name, and shows a grid of menu entries. The grid click handler matches
 * the tapped entry's text against the current labels to choose where to go. So if two labels had
 * the same text, the earlier branch would win. Changing the language or syncing labels rewrites
 * label data through VoterDao. It then starts a fresh MainActivity and finishes this one, so the
 * new labels are read again.
 */
package braralor.member42865.all_data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import braralor.member42865.all_data.adapters.MainGridAdapter;
import braralor.member42865.all_data.adapters.MainGridAdapterMinister;
import braralor.member42865.all_data.adapters.MainGridAdapterSattadhish;
import braralor.member42865.all_data.chart.ChartMainActivity;
import braralor.member42865.all_data.crashreport.ExceptionHandler;
import braralor.member42865.all_data.db.DBConnection;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.lists.ListsTypesActivity;
import braralor.member42865.all_data.model.LanguageBean;
import braralor.member42865.all_data.net.Labels;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.searchvoter.SearchVoterActivity;
import braralor.member42865.all_data.settings.SettingsActivity;
import braralor.member42865.all_data.survey.SurveyOptionsActivity;
import braralor.member42865.all_data.util.MyUtility;
import braralor.member42865.all_data.views.ExpandableHeightGridView;

public class MainActivity extends BaseActivity {
	private ArrayList<String> gridValues;
	private ExpandableHeightGridView gridView;
	VoterDao voterDao;
	DBConnection con ;
	private static Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Replaces the process-wide default handler, so uncaught exceptions on any thread go to
		// ExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		MainActivity.context = getApplicationContext();
		voterDao = new VoterDao(getApplicationContext());
		// Later lines assume this is non-null with a non-null brand name, because equals is called
		// on it straight away.
		appInfo = voterDao.getApplicationInformation();
		if(appInfo.getBrandname().equals("Minister")) {
			setContentView(R.layout.activity_main_minister);
        }
		else if(appInfo.getBrandname().equals("Sattadhish")) {
			setContentView(R.layout.activity_main_sattadhish);
        }
		else
			setContentView(R.layout.activity_main);
        // setTypeFace runs before the title is set up. setActionBarTitle also opens the settings
        // preferences and the editor that saveSetting needs.
        setTypeFace();
        setActionBarTitle(appInfo.getMember1name(),R.layout.titleview);
        setupGrid();
        TextView tvdevelopeddy = (TextView)findViewById(R.id.developed_by);
        // The fallback text comes from the brand name. For example, brand "Election" gives
        // "Election Software", brand "Foo" gives "Foo Election", and one specific brand gets fixed
        // text.
        if(appInfo.getDevelopedBy()!=null && !appInfo.getDevelopedBy().isEmpty())
        	tvdevelopeddy.setText(appInfo.getDevelopedBy());
        else if(appInfo.getBrandname().equals("BjpITCell"))
        	tvdevelopeddy.setText("Volunteer Tech Desk,Central Ward");
        else
        	tvdevelopeddy.setText(appInfo.getBrandname() + (appInfo.getBrandname().equals("Election") ? " Software" : " Election"));
        TextView tvmarketedby = (TextView)findViewById(R.id.marketed_by);
        // Unlike the developed-by check, this one trims, so a whitespace-only value hides the view
        // instead of showing blanks.
        if(appInfo.getMarketedBy()!=null && !appInfo.getMarketedBy().trim().isEmpty())
        	tvmarketedby.setText(appInfo.getMarketedBy());
        else
        	tvmarketedby.setVisibility(View.GONE);
        
        TextView tvelectionname= (TextView)findViewById(R.id.election_name);        
        tvelectionname.setText(appInfo.getPrabhagno());
        
        TextView tvassemblyname= (TextView)findViewById(R.id.assembly_name);        
        tvassemblyname.setText(appInfo.getAssemblyname() + " " + braralorLabels.get("assembly")); 
        
        TextView tvactivatedfor= (TextView)findViewById(R.id.activated_for);
		// Reads the same "settings" file that setActionBarTitle opened. A missing userName gives
		// "Activated For : " with nothing after it.
		SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
		String username = prefs.getString("userName", "");
		tvactivatedfor.setText("Activated For : "+username + (MyUtility.isBlankApk(getApplicationContext()) ? " - blank-data-apk" : ""));
	}

	/**
	 * Entries are added in display order. The default brand gets six entries (search, lists,
	 * survey, charts, other, language), while the two alternate brands get five, with no charts.
	 * The adapter class is chosen by the same brand test.
	 */
	private void setupGrid() {
		gridValues= new ArrayList<String>();
		
		gridValues.add(braralorLabels.get("search"));
		gridValues.add(braralorLabels.get("lists"));
		gridValues.add(braralorLabels.get("survey"));
		if(!appInfo.getBrandname().equals("Minister") && !appInfo.getBrandname().equals("Sattadhish"))
			gridValues.add(braralorLabels.get("charts"));
		gridValues.add(braralorLabels.get("other"));		
		gridValues.add(braralorLabels.get("language"));
		if(!appInfo.getBrandname().equals("Minister") && appInfo.getBrandname().equals("Sattadhish")) {
		}
		if(!appInfo.isSurvey()) {
		}		
		gridView = ( ExpandableHeightGridView ) findViewById( R.id.homeGridView );
		gridView.setExpanded(true);
		if(appInfo.getBrandname().equals("Minister")) 
			gridView.setAdapter(new MainGridAdapterMinister(this, gridValues,appInfo));
		else if(appInfo.getBrandname().equals("Sattadhish"))
			gridView.setAdapter(new MainGridAdapterSattadhish(this, gridValues,appInfo));
		else
			gridView.setAdapter(new MainGridAdapter(this, gridValues,appInfo));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Reloads app info if the shared static field has been cleared since onCreate.
				if (appInfo ==null)
					appInfo = voterDao.getApplicationInformation();
				// position indexes gridValues, and each entry is compared to the label text in the
				// current language.
				if (gridValues.get(position).equals(braralorLabels.get("search"))){
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SearchVoterActivity.class);
					// The search screen gets the localized "total" label as its list type, and the
					// survey flag as the string "false", not a boolean.
					i.putExtra("listType", braralorLabels.get("total"));
					i.putExtra("SurveyFlag","false");					
					startActivity(i);
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);
				}
				else if (gridValues.get(position).equals(braralorLabels.get("lists"))){
					Intent i = new Intent();
					i.setClass(getApplicationContext(), ListsTypesActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);
				}				
				else if (gridValues.get(position).equals(braralorLabels.get("survey"))){
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SurveyOptionsActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);
				}
				else if (gridValues.get(position).equals(braralorLabels.get("charts"))){
					Intent i = new Intent();
					i.setClass(getApplicationContext(), ChartMainActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);
				}
				else if (gridValues.get(position).equals(braralorLabels.get("other"))){
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SettingsActivity.class);
					startActivity(i);
					overridePendingTransition(R.anim.slide_out,
							R.anim.slide_in);
				}				
				else if (gridValues.get(position).equals(braralorLabels.get("language"))){
					changeLanguage();
				}
				else if (gridValues.get(position).equals("synclabels")){
					syncLabels();
				}

			}
		});		
	}

	  protected void syncLabels() {
		  new SyncLabelsTask().execute();
	  }
	  private class SyncLabelsTask extends AsyncTask<String,Void ,Boolean>{
		  	@Override
			protected Boolean doInBackground(String... arg0) {
				boolean updateAvailable = false;
				SQLiteDatabase conn = null;
				try{
					NetworkUtil netUtil = new NetworkUtil();
					// A null array leaves the labels table as it is; any exception is printed and
					// swallowed, and the connection is closed in finally.
					Labels [] labels = netUtil.getLabelsoFromServer(appInfo.getAppId());
					if (labels != null) {
						DBConnection db = new DBConnection(getApplicationContext());
						conn = db.openDataBase();
						// The table is emptied, then each row is inserted with columns in the
						// order key, Marathi, Hindi, English.
						conn.execSQL("delete from labels");
						for (Labels x : labels){
							conn.execSQL("insert into labels values(?,?,?,?)", new Object[]{x.key, x.name_marathi, x.name_hindi, x.name_english});
							System.out.println(x.key);
							voterDao.initializeLanguageAndLable();
						}						
					}
				}catch (Exception ex){
					ex.printStackTrace();
				}finally{
					if (conn != null)
						conn.close();
				}
				// Always false; onPostExecute ignores the result and restarts the screen anyway.
				return updateAvailable;
			}
		  	@Override
		        protected void onPostExecute(Boolean result) {		  		
		  		// Uses the static application context because this runs inside the inner task
		  		// class. The screen restarts by starting a new MainActivity and finishing this
		  		// one.
		  		Intent refresh = new Intent(MainActivity.context, MainActivity.class);
	            startActivity(refresh);
	            overridePendingTransition(R.anim.slide_out, R.anim.slide_in); 
	            finish();
		  	}		  	
	  }
	  
	  /**
	   * Builds the choice list from the languages table and preselects the last entry marked
	   * selected, or the first if none is. For example, [A, B(selected), C] preselects position 1.
	   */
	  protected void changeLanguage() {
		  final ArrayList<LanguageBean> languages = voterDao.getlLanguages();		  
		  String [] languagesForSelect = new String[languages.size()];
		  int selectedLanguagePosition = 0;
		  for (int i = 0 ; i< languages.size();i++){
			  if(languages.get(i).isSelected())
				  selectedLanguagePosition = i;
			  languagesForSelect[i] = languages.get(i).getDescription();
		  }
		  	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Select Language");
			builder.setSingleChoiceItems(languagesForSelect,selectedLanguagePosition, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int pos) {
			    	// Tapping a language applies it at once, with no confirm button. The choice is
			    	// stored and labels are reloaded before the screen restarts.
			    	voterDao.selectlanguage(languages.get(pos));
			    	voterDao.initializeLanguageAndLable();
			    	Intent refresh = new Intent(MainActivity.context, MainActivity.class);
		            startActivity(refresh);
		            overridePendingTransition(R.anim.slide_out, R.anim.slide_in); 
		            finish();			    	
			    }
			});			
		    AlertDialog dialog = builder.create(); 
		    dialog.show();		 
	  }
		
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
	}
}
