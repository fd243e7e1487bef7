/*
 * Keeps app-wide settings in the default SharedPreferences: a first-run flag, a Persian language
 * flag "fa", and a text rendering mode "text_type". The language setters switch the locale of the
 * process and resources and persist the flag, and setDefLocale reapplies the stored choice.
 * PersianSettings lets the user pick a rendering mode, stores it and restarts the activity. Both
 * getString overloads then apply that mode whenever "fa" is set, which it is when unset.
 */
package ir.tallatix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

public class Util {
    /**
     * Marks the first run as over. getFirst keeps returning true until this has been called once,
     * because true is its default.
     */
    public static void setFirst(Context c) {
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);

        SharedPreferences.Editor editor = getPrefs.edit();
        editor.putBoolean("first", false);
        editor.commit();


    }

    public static boolean getFirst(Context c) {
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        return  getPrefs.getBoolean("first", true);

    }



    /**
     * Loads the resource string and only changes it when the language flag is Persian. Mode "1"
     * reshapes it. Mode "2" reverses the characters first and then reshapes, so "abc" becomes
     * "cba" before reshaping. Modes "0", "3" and any other value return the text unchanged.
     */
    public static String getString(Context c, int id){
        String s=  c.getString(id);
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        boolean isFA = getPrefs.getBoolean("fa", true);
        if(isFA)  {
            String type = getPrefs.getString("text_type", "0");
            if(type.equals("1")){
                s=      PersianReshaper.reshape(s);

            } else    if(type.equals("2")){
                String reversed = new StringBuffer(s).reverse().toString();

                s=      PersianReshaper.reshape(reversed);

            }
        }


        return  s;
    }


    /**
     * Works like the resource overload but on the given text. With mode "2" a null text throws,
     * because the StringBuffer constructor rejects null.
     */
    public static String getString(Context c, String text){
        String s = text;
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        boolean isFA = getPrefs.getBoolean("fa", true);
        if(isFA)  {

            String type = getPrefs.getString("text_type", "0");
            if(type.equals("1")){
                s=      PersianReshaper.reshape(text);

            } else    if(type.equals("2")){
                String reversed = new StringBuffer(text).reverse().toString();

                s=      PersianReshaper.reshape(reversed);

            }
        }


        return  s;
    }


    /**
     * Switches the default locale and this context's resources to Persian, then persists fa=true
     * so checkFA and getString follow it. commit writes synchronously, so the flag is stored
     * before the method returns.
     */
    public static void setFA(Context c) {
        Locale locale = new Locale("fa");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        c.getResources().updateConfiguration(config, null);
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);

        SharedPreferences.Editor editor = getPrefs.edit();
        editor.putBoolean("fa", true);
        editor.commit();


    }

    /**
     * Does the same as setFA for English and stores fa=false, which turns off the text
     * transformations in getString.
     */
    public static void setEN(Context c) {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        c.getResources().updateConfiguration(config, null);

        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);

        SharedPreferences.Editor editor = getPrefs.edit();
        editor.putBoolean("fa", false);
        editor.commit();


    }

    public static boolean checkFA(Context c) {
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        return  getPrefs.getBoolean("fa", true);
    }

    /**
     * Reapplies the stored language after start or restart. An unset flag reads as true, so a
     * fresh install ends up Persian.
     */
    public static void setDefLocale(Context c) {
        if(checkFA(c)){
            setFA(c);
        }else{
            setEN(c);

        }
    }


    /**
     * Returns true only while text_type is still at its default "0". The PersianSettings dialog
     * always stores "1", "2" or "3", so after any pick this returns false.
     */
    public static Boolean needPersianSettings(Context c){
        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(c);
        if(getPrefs.getString("text_type", "0").equals("0")) return  true;
        return false;
    }


    /**
     * Shows the sample sentence in three renderings. Tapping a row stores the matching mode and
     * restarts the activity so the new mode takes effect. cancelable decides whether the dialog
     * can be dismissed without choosing.
     */
    public static void PersianSettings(final Context c, final Activity activity, Boolean cancelable) {



        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("TagEditor");
        builder.setCancelable(cancelable);
        ListView modeList = new ListView(c);
        String str = "این پیام را درست می بینیم";

        String reversedString = new StringBuffer(str).reverse().toString();
        // Same sample text shown as-is, reshaped, and reversed so the user can pick the rendering that looks right
        String[] stringArray = new String[] { "این پیام را درست می بینیم", PersianReshaper.reshape(str), reversedString };
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, android.R.id.text1, stringArray);
        modeList.setAdapter(modeAdapter);
        modeList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Row 0 is the unmodified text and maps to "3". getString leaves "3"
                // untransformed, yet it still makes needPersianSettings return false.
                if(position==0){
                    SharedPreferences getPrefs = PreferenceManager
                            .getDefaultSharedPreferences(c);

                    SharedPreferences.Editor editor = getPrefs.edit();
                    editor.putString("text_type", "3");
                    editor.commit();
                    reload(c,activity);

                }else if(position==1){
                    SharedPreferences getPrefs = PreferenceManager
                            .getDefaultSharedPreferences(c);

                    SharedPreferences.Editor editor = getPrefs.edit();
                    editor.putString("text_type", "1");
                    editor.commit();
                    reload(c,activity);

                }else if(position==2){
                    SharedPreferences getPrefs = PreferenceManager
                            .getDefaultSharedPreferences(c);

                    SharedPreferences.Editor editor = getPrefs.edit();
                    editor.putString("text_type", "2");
                    editor.commit();
                    reload(c,activity);

                }

            }});
        builder.setView(modeList);
        Dialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Restarts the activity with its own intent. The zero transitions and the no-animation flag
     * make the restart appear instant, and the recreated activity picks up the changed locale or
     * text mode.
     */
    public static void reload(Context c, Activity activity) {
        Intent intent = activity.getIntent();
        activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);

    }




    /**
     * Null or the literal string "null" is shown as empty text. The id must name a TextView in the
     * activity's layout, or the cast fails.
     */
    public static void setTextView(Activity a, int id, String text) {
        TextView tv= (TextView) a.findViewById(id);
        if(text==null|| text.equals("null")){
            tv.setText("");
        }else {
            tv.setText(text);
        }
    }


}
