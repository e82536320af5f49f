/*
 * Pins DataBinderMapperImpl's three lookups against the app's layouts: root tag to layout id,
 * layout id plus tagged root to a binding, and binding id to name. Each test feeds edge inputs and
 * fixes the answer, so a change to the mapper that alters these rules fails here. The edge inputs
 * are a wrong suffix, null, an untagged or mistagged root, a layout without a binding, and ids
 * outside the table.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.fenrivan.xmassuperplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules by which data binding finds a layout's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void rootTagsNameTheirLayoutsAndNothingElseDoes() {
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(R.layout.activity_music_list, mapper.getLayoutId("layout/activity_music_list_0"));
        assertEquals(R.layout.item_music, mapper.getLayoutId("layout/item_music_0"));
        assertEquals(R.layout.item_music_pic, mapper.getLayoutId("layout/item_music_pic_0"));
        // Only the exact tag with the _0 suffix matches. Another suffix and a null tag both give
        // 0, meaning no layout.
        assertEquals(0, mapper.getLayoutId("layout/item_music_1"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void aRootWithoutItsLayoutsTagIsRefused() {
        View root = new FrameLayout(RuntimeEnvironment.getApplication());
        // A root with no tag at all is refused with an exception, not answered with null.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.item_music_pic));
        root.setTag("layout/item_music_0");
        // A root carrying another layout's tag gives IllegalArgumentException, and the message
        // must name the layout that was asked for.
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root, R.layout.item_music_pic));
        assertTrue(wrongTag.getMessage().contains("item_music_pic"));
        // A layout that has no binding gives null, whatever tag the root carries.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_splash));
        // The View[] overload gives null for item_music.
        assertNull(mapper.getDataBinder(null, new View[]{root}, R.layout.item_music));
    }

    @Test
    public void bindingIdsOutsideTheTableHaveNoName() {
        // Id 0 names _all and 12 names viewModel. Both 13, just past the table, and -1 give null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("viewModel", mapper.convertBrIdToString(12));
        assertNull(mapper.convertBrIdToString(13));
        assertNull(mapper.convertBrIdToString(-1));
    }
}
