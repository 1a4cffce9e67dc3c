/*
 * Persists user display settings, namely the theme number, night mode, column count and two flags,
 * in a private SharedPreferences file, and turns the theme settings into a style on a given
 * Context. Each setter writes one key with apply(), which updates memory at once and saves to disk
 * in the background, so a getter called right afterwards already sees the new value. Getters and
 * setters must use identical key strings; a mismatch would silently read the default instead.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util;

import android.content.Context;
import android.content.SharedPreferences;

import quavevex.maxplayer.hdvideoplayer.R;

public class AppPreferences {
    /**
     * Backing store opened once per instance; every getter and setter reads or writes this same
     * file.
     */
    private SharedPreferences prefs;
    public AppPreferences(Context ctx) {
        prefs = ctx.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    /**
     * Night mode wins over the theme number. Otherwise each value from 1 to 19 picks its own color
     * style, and any other stored value, such as 0 or 20, falls through to Theme_Black_Normal.
     * With night mode off and theme 7 the chain ends at Theme_Blue_Normal. Context.setTheme must
     * run before views are inflated for the style to apply.
     */
    public void applyTheme(Context ctx){
        ctx.setTheme(getNightMode()?R.style.Night_Theme: getTheme()==1? R.style.Day_White
                :getTheme()==2?R.style.Theme_Red_Normal:getTheme()==3? R.style.Theme_Pink_Normal
                :getTheme()==4? R.style.Theme_Purple_Normal:getTheme()==5? R
                .style.Theme_DeepPurple_Normal:getTheme()==6? R.style.Theme_Indigo_Normal
                :getTheme()==7? R
                .style.Theme_Blue_Normal:getTheme()==8? R.style.Theme_Cyan_Normal:getTheme()==9? R
                .style
                .Theme_Teal_Normal:getTheme()==10? R.style.Theme_Green_Normal:getTheme()==11? R.style
                .Theme_LightGreen_Normal:getTheme()==12? R.style.Theme_Lime_Normal:getTheme()==13? R.style
                .Theme_Yellow_Normal:getTheme()==14? R.style.Theme_Amber_Normal: getTheme()==15? R.style
                .Theme_Orange_Normal: getTheme()==16? R.style.Theme_DeepOrange_Normal: getTheme()==17? R
                .style.Theme_Brown_Normal: getTheme()==18? R.style.Theme_Grey_Normal: getTheme()==19? R
                .style.Theme_BlueGrey_Normal:R.style.Theme_Black_Normal);
    }
    /**
     * Same number-to-style mapping as applyTheme but with each Alternate_ counterpart, so the two
     * chains must be kept in step when a theme number is added.
     */
    public void applyAlternateTheme(Context ctx){
        ctx.setTheme(getNightMode()?R.style.Alternate_Night_Theme: getTheme()==1? R.style
                        .Alternate_Day_White
                :getTheme()==2?R.style.Alternate_Theme_Red_Normal:getTheme()==3? R.style
                .Alternate_Theme_Pink_Normal
                :getTheme()==4? R.style.Alternate_Theme_Purple_Normal:getTheme()==5? R
                .style.Alternate_Theme_DeepPurple_Normal:getTheme()==6? R.style
                .Alternate_Theme_Indigo_Normal
                :getTheme()==7? R.style
                .Alternate_Theme_Blue_Normal:getTheme()==8? R.style.Alternate_Theme_Cyan_Normal:getTheme()==9? R
                .style
                .Alternate_Theme_Teal_Normal:getTheme()==10? R.style
                .Alternate_Theme_Green_Normal:getTheme()==11? R.style
                .Alternate_Theme_LightGreen_Normal:getTheme()==12? R.style
                .Alternate_Theme_Lime_Normal:getTheme()==13? R.style
                .Alternate_Theme_Yellow_Normal:getTheme()==14?
                R.style
                        .Alternate_Theme_Amber_Normal:
        getTheme()==15? R.style
                .Alternate_Theme_Orange_Normal: getTheme()==16? R.style
                .Alternate_Theme_DeepOrange_Normal: getTheme()==17?
        R
                .style
                .Alternate_Theme_Brown_Normal: getTheme()==18? R.style
                .Alternate_Theme_Grey_Normal: getTheme()==19? R
                .style
                .Alternate_Theme_BlueGrey_Normal:R
                .style
                .Alternate_Theme_Black_Normal);
    }
    /**
     * Boxed parameters are unboxed for the put call, so passing null throws NullPointerException.
     */
    public void setColumnChange(Boolean value) {
        prefs.edit().putBoolean("ColumnChange", value).apply();
    }

    public void setHideInfo(Boolean value) {
        prefs.edit().putBoolean("HideInfo", value).apply();
    }

    public void setTheme(Integer value) {
        prefs.edit().putInt("Theme", value).apply();
    }

    public void setColumnNo(Integer value) {
        prefs.edit().putInt("ColumnNo", value).apply();
    }

    public boolean isHideInfo() {
        return prefs.getBoolean("HideInfo",false);
    }

    public void setNightMode(Boolean value) {
        prefs.edit().putBoolean("NightMode", value).apply();
    }

    public boolean isColumnChange() {
        return prefs.getBoolean("ColumnChange",false);
    }

    public Boolean getNightMode() {
        return prefs.getBoolean("NightMode", false);
    }

    /**
     * Defaults when nothing is stored: 2 columns here, theme 1 below, and false for every boolean
     * flag.
     */
    public Integer getColumnNo() {
        return prefs.getInt("ColumnNo", 2);
    }
    public Integer getTheme() {return prefs.getInt("Theme", 1);}
}
