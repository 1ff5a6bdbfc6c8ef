/*
 * Runs MaterialSelectAdapter and the material classes under Robolectric, using one set-up Activity
 * and a FrameLayout parent. The first test builds an adapter over the shapes from
 * ShapeTemplateManager. It passes a row view back to getView as convertView for another position.
 * It then checks that the selection border and the select badge follow the position the view now
 * shows, not the one it was first made for. The second test sets up resource-backed materials by
 * hand and checks that three load paths each decode drawable a1.
 */
package com.braleza.threedmirroreffect.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.braleza.threedmirroreffect.MirrorView.ShapeTemplateManager;
import com.braleza.threedmirroreffect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The item list under the editor's bars, as a list that hands views on to other positions uses it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSelectAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    private MaterialSelectAdapter shapes() {
        ShapeTemplateManager manager = new ShapeTemplateManager(activity);
        // The array is sized from getCount and filled by index, so the adapter gets the shapes in
        // the manager's order.
        BaseMaterialRes[] items = new BaseMaterialRes[manager.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = manager.getShape(i);
        return new MaterialSelectAdapter(activity, items);
    }

    private static BorderImageView icon(View item) {
        return item.findViewById(R.id.item_icon);
    }

    private static int badge(View item) {
        return item.findViewById(R.id.imgItemSelect).getVisibility();
    }

    @Test
    public void selectionFollowsAViewHandedOnToAnotherPosition() {
        MaterialSelectAdapter adapter = shapes();
        View reused = adapter.getView(0, null, parent);
        adapter.getView(5, reused, parent); // now shows item 5
        adapter.setSelectedPosition(0);
        // Position 0 is selected after the view was rebound to item 5, so that view must not get a
        // border.
        assertFalse(icon(reused).showBorder);

        adapter = shapes();
        adapter.setUseSelectMark(true);
        adapter.setSelectedPosition(3);
        reused = adapter.getView(0, null, parent);
        adapter.getView(3, reused, parent); // the selected item, badge shown
        assertEquals(View.VISIBLE, badge(reused));
        View other = adapter.getView(4, null, parent);
        adapter.setSelectedPosition(4);
        // Both views were made before the selection changed, so these asserts pass only if
        // setSelectedPosition also updates views already handed out, not just views from later
        // getView calls.
        assertEquals(View.INVISIBLE, badge(reused));
        assertEquals(View.VISIBLE, badge(other));
    }

    @Test
    public void resourceMaterialsDecodeTheirDrawable() {
        CachedMaterial material = new CachedMaterial();
        material.setContext(activity);
        material.setSource(MaterialSource.RES);
        material.setSourceType(MaterialSource.RES);
        material.setFilePath("a1");
        material.setResId(R.drawable.a1);
        assertEquals(96, material.loadBitmap().getWidth()); // CachedMaterial's own lookup
        assertNotNull(material.getBitmap()); // BaseMaterialRes's

        LayeredMaterial border = new LayeredMaterial();
        border.setContext(activity);
        border.setSource(MaterialSource.RES);
        border.setResId(R.drawable.a1);
        assertEquals(96, border.loadBitmap().getWidth()); // BaseMaterial's
    }
}
