/*
 * Expands part strings such as "1,3-5" into single numbers, returned either as a list of integers
 * or as a comma-joined string.
 */
package braralor.member42865.all_data.util;

import java.util.ArrayList;

public class StringUtil {

    /**
     * For example, "1,3-5" gives [1,3,4,5]. If a parse fails, the loop stops and the numbers added
     * so far are returned. A reversed range like "5-3" adds nothing, and a null input throws
     * before the try.
     */
    public static ArrayList<Integer> GetPartsListFromPartsString(String partsString) {

        ArrayList<Integer> finalPartsList = new ArrayList<Integer>();
        String[] parts = partsString.split(",");
        try {

            for (String item : parts
                    ) {

                if (item.contains("-") ) {
                    String[] itemarr = item.split("-");
                    int lower = Integer.parseInt(itemarr[0]);
                    int higher = Integer.parseInt(itemarr[1]);

                    for(int i=lower;i<=higher;i++) {
                        finalPartsList.add(i);
                    }
                } else {
                    finalPartsList.add(Integer.parseInt(item));
                }


            }
        }
        catch(Exception ex){

            ex.printStackTrace();
        }
        return finalPartsList;

    }

    /**
     * For example, "2-4,7" gives "2,3,4,7". Plain items are copied exactly as written, without
     * parsing, while range bounds must parse as integers. A failure returns whatever string was
     * built so far.
     */
    public static String GetCommaPartsStringFromPartsString(String partsString) {

        String[] parts = partsString.split(",");
        String newPartString="";
        try {

            for (String item : parts
                    ) {

                if (item.contains("-") ) {
                    String[] itemarr = item.split("-");
                    int lower = Integer.parseInt(itemarr[0]);
                    int higher = Integer.parseInt(itemarr[1]);

                    for(int i=lower;i<=higher;i++) {

                        // The empty check keeps a leading comma off the first number.
                        if (newPartString.trim().equals("")) {
                            newPartString = i+"";
                        } else {
                            newPartString = newPartString + "," + i;
                        }
                    }
                } else {
                    if (newPartString.trim().equals("")) {
                        newPartString = item;
                    } else {
                        newPartString = newPartString + "," + item;
                    }

                }


            }
        }
        catch(Exception ex){

            ex.printStackTrace();
        }
        return newPartString;

    }
}
