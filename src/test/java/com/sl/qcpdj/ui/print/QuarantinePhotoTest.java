package com.sl.qcpdj.ui.print;

import static com.sl.qcpdj.ui.declare.DeclareTesting.open;
import static com.sl.qcpdj.ui.declare.DeclareTesting.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.declare.DeclareActivity;
import com.sl.qcpdj.ui.declare.DeclareTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CacheStore;

/** 检疫拍照 of an accepted declaration: a picture added, uploaded and saved as its on-site photo. */
@RunWith(RobolectricTestRunner.class)
public class QuarantinePhotoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aPictureIsUploadedAndSavedForTheDeclaration() throws Exception {
        DeclareActivity declare = DeclareTesting.declarations(R.id.rb_one, "李货主");
        // the photo settings of the platform (business type 4, image type 51), kept at login
        StandInRule.waitFor(() -> !CacheStore.getInstance(declare).getList("ImageConfig", com.sl.qcpdj.bean.ImageConfig.class).isEmpty());
        StandInRule.click(row(declare.findViewById(R.id.rv_case_all), "李货主").findViewById(R.id.tv_make_tag));
        AddDeclareAcceptPicActivity photos = open(declare, AddDeclareAcceptPicActivity.class);
        StandInRule.settle(); // the photos already saved are in: their list replaces what the grid holds

        RecyclerView grid = photos.findViewById(R.id.recyclerView_photo_admin);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        StandInRule.click(grid.getChildAt(grid.getChildCount() - 1)); // the "add" cell
        Screens.pick(photos, "site.jpg");
        StandInRule.click(photos.findViewById(R.id.bt_accept_pic_save));

        StandInRule.waitFor(() -> standIn.server.store().find("sitePhotos", "DeclarationID", 7002) != null);
        JsonArray images = standIn.server.store().find("sitePhotos", "DeclarationID", 7002).getAsJsonArray("Images");
        assertEquals(1, images.size());
        assertTrue(images.get(0).getAsJsonObject().toString(), images.get(0).getAsJsonObject().toString().contains("site.jpg"));
    }
}
