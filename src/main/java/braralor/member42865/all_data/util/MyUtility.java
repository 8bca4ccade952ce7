/*
 * Reports whether the running app's package name ends in "blank".
 */
package braralor.member42865.all_data.util;

import android.content.Context;

public class MyUtility {
    /**
     * This defaults to true, so if reading the package name throws, the method returns true.
     */
    public static boolean isBlankApk(Context applicationContext) {
        boolean isBlank=true;
        try {
            if (applicationContext.getApplicationContext().getPackageName().endsWith("blank")) {
                isBlank = true;
            } else {
                isBlank = false;

            }
        }
        catch(Exception ex){

        }
        return isBlank;
    }
}
