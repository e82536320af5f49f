/*
 * Maps data-binding layout ids and root-view tags to binding classes, and maps binding-variable
 * ids to their names. getLayoutId turns a root tag into a layout id. getDataBinder checks that the
 * view's tag matches the layout before building the matching binding. convertBrIdToString reads
 * the static name table that InnerBrLookup fills once. An unknown id or tag yields null or 0
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.fenrivan.xmassuperplayer.R;
import com.fenrivan.xmassuperplayer.databinding.FragmentListBinding;
import com.fenrivan.xmassuperplayer.databinding.FragmentPlayerBinding;
import com.fenrivan.xmassuperplayer.databinding.ItemMusicBinding;
import com.fenrivan.xmassuperplayer.databinding.ItemMusicPicBinding;

class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check keeps ids outside 0..12 from indexing the 13-entry table; for example,
        // 12 returns "viewModel", while 13 or -1 returns null.
        if(localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each known layout requires a tag exactly equal to its "layout/<name>_0" string. A
        // missing tag throws RuntimeException and a different tag throws IllegalArgumentException,
        // so a view from another layout is never wrapped in this layout's binding.
        switch(layoutId) {
        case R.layout.activity_main:
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if(!"layout/activity_main_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            } else {
                return new FragmentPlayerBinding(component, view);
            }
        case R.layout.activity_music_list:
            Object id = view.getTag();
            if(id == null) {
                throw new RuntimeException("view must have a tag");
            } else if(!"layout/activity_music_list_0".equals(id)) {
                throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + id);
            } else {
                return new FragmentListBinding(component, view);
            }
        case R.layout.item_music:
            Object item_music_tag = view.getTag();
            if(item_music_tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if(!"layout/item_music_0".equals(item_music_tag)) {
                throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + item_music_tag);
            } else {
                return new ItemMusicBinding(component, view);
            }
        case R.layout.item_music_pic:
            Object tag2 = view.getTag();
            if(tag2 == null) {
                throw new RuntimeException("view must have a tag");
            } else if(!"layout/item_music_pic_0".equals(tag2)) {
                throw new IllegalArgumentException("The tag for item_music_pic is invalid. Received: " + tag2);
            } else {
                return new ItemMusicPicBinding(component, view);
            }
        // Any layout id other than the four listed gets null instead of a binding.
        default:
            return null;
        }
    }

    /**
     * This multi-root overload returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            // Each case value is the hash of the one string that case compares. The equals check
            // is still needed because unequal strings can share a hash; such a tag breaks out and
            // reaches return 0.
            switch(tag.hashCode()) {
            case -1455752902:
                if(tag.equals("layout/item_music_pic_0")) {
                    return R.layout.item_music_pic;
                }
                break;
            case 423753077:
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            case 1139286580:
                if(tag.equals("layout/activity_music_list_0")) {
                    return R.layout.activity_music_list;
                }
                break;
            case 1675922991:
                if(tag.equals("layout/item_music_0")) {
                    return R.layout.item_music;
                }
            }

            // 0 marks an unrecognised tag, the same result as a null tag.
            return 0;
        }
    }

    /**
     * The array order ties each id to its name, for example 0 is "_all" and 9 is
     * "musicPlayerEvent", so inserting a name shifts every later id.
     */
    private static class InnerBrLookup {
        static String[] sKeys;

        static {
            // The static initializer runs once, when convertBrIdToString first touches
            // InnerBrLookup.
            String[] __internals = new String[13];
            System.arraycopy(new String[]{"_all", "booleanNotification", "booleanRepeated", "controllerMusicPlayer", "image", "lvMusicAdapter", "musicAdapter", "musicCurrentPostion", "musicMax", "musicPlayerEvent", "name", "toogleButtonEvent", "viewModel"}, 0, __internals, 0, 13);
            sKeys = __internals;
        }
    }
}
