// Small stand-in for Android-Iconics' Google Material typeface (com.mikepenz.iconics), which is
// not served here. The glyphs come from the Material Icons font that Debian ships
// (fonts-material-design-icons-iconfont, Apache-2.0), copied to res/font/iconics_google_material.ttf;
// the code points are that font's. Only the icons the app names are listed.
package com.mikepenz.iconics.typeface.library.googlematerial;

import android.graphics.Typeface;

import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

/**
 * Maps "gmd"-prefixed keys to glyphs of the bundled Material Icons font: getIcon finds a key by
 * its enum constant name, so a key not listed throws IllegalArgumentException (which
 * Iconics.getIcon turns into null), and the typeface is loaded and cached through
 * ITypeface.DefaultImpls, keyed by the font resource.
 */
public final class GoogleMaterial implements ITypeface {
    public static final GoogleMaterial INSTANCE = new GoogleMaterial();

    private GoogleMaterial() {
    }

    @Override
    public int getFontRes() {
        return R.font.iconics_google_material;
    }

    @Override
    public String getMappingPrefix() {
        return "gmd";
    }

    @Override
    public String getFontName() {
        return "Google Material";
    }

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    public enum Icon implements IIcon {
        gmd_access_time('\ue192'),
        gmd_account_circle('\ue853'),
        gmd_add('\ue145'),
        gmd_archive('\ue149'),
        gmd_arrow_back('\ue5c4'),
        gmd_arrow_downward('\ue5db'),
        gmd_assessment('\ue85c'),
        gmd_bookmark('\ue866'),
        gmd_bookmark_border('\ue867'),
        gmd_cancel('\ue5c9'),
        gmd_check('\ue5ca'),
        gmd_check_box('\ue834'),
        gmd_check_box_outline_blank('\ue835'),
        gmd_close('\ue5cd'),
        gmd_cloud_download('\ue2c0'),
        gmd_cloud_upload('\ue2c3'),
        gmd_delete('\ue872'),
        gmd_delete_forever('\ue92b'),
        gmd_edit('\ue3c9'),
        gmd_email('\ue0be'),
        gmd_fast_forward('\ue01f'),
        gmd_fast_rewind('\ue020'),
        gmd_feedback('\ue87f'),
        gmd_file_download('\ue2c4'),
        gmd_headset_mic('\ue311'),
        gmd_help('\ue887'),
        gmd_history('\ue889'),
        gmd_import_contacts('\ue0e0'),
        gmd_inbox('\ue156'),
        gmd_info('\ue88e'),
        gmd_live_help('\ue0c6'),
        gmd_menu('\ue5d2'),
        gmd_pause('\ue034'),
        gmd_person('\ue7fd'),
        gmd_play_arrow('\ue037'),
        gmd_play_circle_outline('\ue039'),
        gmd_power_settings_new('\ue8ac'),
        gmd_public('\ue80b'),
        gmd_repeat('\ue040'),
        gmd_restore('\ue8b3'),
        gmd_school('\ue80c'),
        gmd_search('\ue8b6'),
        gmd_send('\ue163'),
        gmd_settings('\ue8b8'),
        gmd_share('\ue80d'),
        gmd_shopping_basket('\ue8cb'),
        gmd_shopping_cart('\ue8cc'),
        gmd_sort('\ue164'),
        gmd_sort_by_alpha('\ue053'),
        gmd_style('\ue41d'),
        gmd_sync('\ue627'),
        gmd_visibility_off('\ue8f5'),
        gmd_vpn_key('\ue0da');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            return INSTANCE;
        }
    }
}
