/*
 * Shows a device's location history on a Google map. onCreate checks for Google Play services,
 * loads the map layout, hides the save button, takes the map from its fragment and then starts
 * GETLocationTask. On a background thread the task reads the app id from the local database and
 * the device id from the telephony service, then asks NetworkUtil for an array of SurveyLocations.
 * Back on the UI thread it adds one titled marker per location and centres the camera on the last
 * one at zoom 16. The googleMap field is set in onCreate and read by the task, so it must be
 * assigned before the task runs.
 */
package braralor.member42865.all_data.survey;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import braralor.member42865.all_data.R;
import braralor.member42865.all_data.db.VoterDao;
import braralor.member42865.all_data.model.AppInfoBean;
import braralor.member42865.all_data.net.NetworkUtil;
import braralor.member42865.all_data.net.SurveyLocations;

public class ViewLocationHistoryActivity extends FragmentActivity {

     private Button btnSave;

   



    GoogleMap googleMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        // When Play services is missing, an error dialog is shown and finish() is called, but
        // finish() does not end onCreate, so the rest of the method still runs.
        if(!isGooglePlayServicesAvailable()){
            finish();
        }

        setContentView(R.layout.activity_map);
       btnSave = (Button) findViewById(R.id.btnSave);
        // The shared map layout includes a save button that this view hides.
        btnSave.setVisibility(View.GONE);

        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.googleMap);
        // GETLocationTask.onPostExecute reads googleMap, which is why this assignment comes before
        // the task is started.
        googleMap = supportMapFragment.getMap();

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        locationManager.getBestProvider(criteria, true);
            // doInBackground never reads the empty string argument.
            new GETLocationTask().execute("");
    }
    private boolean isGooglePlayServicesAvailable() {
        // Only SUCCESS counts as available. Any other status code shows the library's error dialog
        // with request code 0.
        int status= GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if(status== ConnectionResult.SUCCESS){
            return true;
        }else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            return false;
       }
    }


    /**
     * An inner class, not a static one, so it can reach googleMap, btnSave and the activity's
     * system services.
     */
    public class GETLocationTask extends AsyncTask<String, String, SurveyLocations[]> {

        String response = "";
        int number;
        @Override
        protected void onPreExecute() {
            btnSave.setText("Sending to server ... ");
        }

        @Override
        protected SurveyLocations[] doInBackground(String... st) {
            // This stays null if any step below throws, and onPostExecute then treats the result
            // as a network failure.
            SurveyLocations[] locationHistoryJson=null;
            try {
                VoterDao voterDao = new VoterDao(ViewLocationHistoryActivity.this.getApplicationContext());
                AppInfoBean appInfo = voterDao.getApplicationInformation();
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                // The server uses this device id together with the stored app id to decide which
                // history to return.
                String deviceId = telephonyManager.getDeviceId();
                 NetworkUtil networkUtil = new NetworkUtil();
                locationHistoryJson = networkUtil.getLocationHistoryJson(appInfo.getAppId(),deviceId);

            } catch (Exception e) {
               e.printStackTrace();
            }
            return locationHistoryJson;
        }

        @Override
        protected void onPostExecute(SurveyLocations[] responseInfo) {

             try {
                // A null array stands for both a failed request and any exception caught in
                // doInBackground.
                if(responseInfo==null){
                    Toast.makeText(getApplicationContext(), "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                }else {

                    for (SurveyLocations x : responseInfo) {
                        // Each marker has its own try, so one bad entry does not stop the markers
                        // after it.
                        try {

                            LatLng point =  new LatLng( x.latitude, x.longitude);
                            Marker marker = googleMap.addMarker(new MarkerOptions()
                                    .position(point)
                                    .title(x.updated_datetime));
                            // Google Maps keeps only one info window open at a time, so the last
                            // marker's window is the one left showing.
                            marker.showInfoWindow();
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                    // The camera targets the last array element. An empty array throws here, the
                    // outer catch handles it, and the camera does not move.
                    LatLng lastlatLng =  new LatLng( responseInfo[responseInfo.length-1].latitude, responseInfo[responseInfo.length-1].longitude);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(lastlatLng));
                    // The zoom is animated after the instant move to the last point.
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));

                }
            } catch (Exception e) {
               e.printStackTrace();
            }

        }
    }




}
