package com.solmezo.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmezo.motion.databinding.AdapterArtSourceMaterialBinding;
import com.solmezo.motion.databinding.AdapterWardrobeBinding;
import com.solmezo.motion.databinding.AdapterWardrobeClassLeftBindingImpl;
import com.solmezo.motion.databinding.AdapterYunXiaoWeiSearchBinding;
import com.solmezo.motion.databinding.ItemAddMaterialLibraryParentBinding;
import com.solmezo.motion.entity.artGalleries.MaterialRecords;
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtAddMaterialLibraryActivity;
import com.solmezo.motion.mvvm.ui.adapter.ArtAddMaterialPictureSubAdapter;
import com.solmezo.motion.mvvm.ui.fragment.artGalleries.ArtMaterialLibraryFragment;
import com.solmezo.motion.databinding.DialogChooseImageBinding;
import com.solmezo.motion.databinding.DialogChooseWardrobeClassifyBinding;
import com.solmezo.motion.mvvm.ui.activity.SkillManualActivity;
import com.solmezo.motion.mvvm.ui.activity.YunXiaoWeiSearchActivity;
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtCustomGalleriesActivity;
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtGalleriesActivity;
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtGalleriesEntranceActivity;
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtSourceMaterialActivity;
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity;
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.UploadWardrobeActivity;
import com.solmezo.motion.mvvm.ui.adapter.ArtSourceMaterialAdapter;
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeAdapter;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.control.ControlDemoVideoActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.video_share.VideoMyShareActivity;
import com.solmezo.motion.ui.video_share.VideoShareActivity;
import com.solmezo.motion.ui.video_share.VideoShareEditActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.solmezo.motion.yunxiaowei.YunXiaoWeiService;
import com.solmezo.motion.yunxiaowei.YunXiaoWeiWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import mirror.BleMirror;
import mirror.LanMirror;
import mirror.MirrorFrames;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mirror's content features from the home menus and the mine tab, and the web page host. */
@RunWith(RobolectricTestRunner.class)
public class MirrorContentJobsTest extends UserFlow {

    /** The stand-in mirror, bound over Bluetooth; the device page its connection opens is not looked at. */
    private static BleMirror bind() {
        BleMirror mirror = MirrorHarness.bind();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return mirror;
    }

    /** The first view under root (itself included) for which the probe gives something. */
    private static <T> T first(View root, Function<View, T> probe) {
        T found = probe.apply(root);
        if (found == null && root instanceof ViewGroup) {
            for (int i = 0; found == null && i < ((ViewGroup) root).getChildCount(); i++) {
                found = first(((ViewGroup) root).getChildAt(i), probe);
            }
        }
        return found;
    }

    /** The list's row at this position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View popup() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A call of the page through its bridge, as the page's script makes it. */
    private static void pageCalls(WebView web, String handler, String data, String callbackId) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data);
        if (callbackId != null) message.addProperty("callbackId", callbackId);
        ((BridgeWebView) web).new NativeSide().send(message.toString());
        // a frame passes, so what waits behind the screen's next layout runs too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T> T binding(View root, Class<T> type) {
        return first(root, v -> type.isInstance(DataBindingUtil.getBinding(v)) ? type.cast(DataBindingUtil.getBinding(v)) : null);
    }

    /** The user picks these pictures in the library's picker, which the app has opened. */
    private static void pick(File... files) {
        nextStarted();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = LocalMedia.generateLocalMedia(f.getPath(), "image/png");
            media.setId(picked.size() + 1);
            media.setRealPath(f.getPath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first list on the screen whose adapter passes the test. */
    private static RecyclerView list(Activity screen, Predicate<RecyclerView.Adapter<?>> test) {
        return first(screen.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
            && test.test(((RecyclerView) v).getAdapter()) ? (RecyclerView) v : null);
    }

    /** The material library's shown shelves (each category's first page). */
    private static List<ArtMaterialLibraryFragment> shelves(FragmentActivity library) {
        List<ArtMaterialLibraryFragment> shelves = new ArrayList<>();
        for (Fragment parent : library.getSupportFragmentManager().getFragments()) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f instanceof ArtMaterialLibraryFragment && f.getView() != null) shelves.add((ArtMaterialLibraryFragment) f);
            }
        }
        return shelves;
    }

    private List<JsonObject> held(String table, String key, String value) {
        return held(table, row -> row.has(key) && value.equals(row.get(key).getAsString()));
    }

    /** The public shares are searched and one plays on the mirror; my own share is edited and deleted. */
    @Test
    public void videoSharePlaysOnTheMirrorAndMySharesAreEdited() throws Exception {
        HomeActivity home = signIn();
        BleMirror mirror = bind();
        tap(menu(home, "video_share"));
        VideoShareActivity shares = open(VideoShareActivity.class);
        RecyclerView list = shares.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // a title nobody shared finds nothing; a word of one finds it
        shares.binding.editText.setText("Yoga");
        shares.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        shares.binding.editText.setText("run");
        shares.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("Morning run"));
        // the empty search marked no more pages; the new search's list can load more again
        assertTrue(shares.binding.refreshLayout.autoLoadMore());

        tap(row(list, 0));
        waitFor(() -> !held("tasks", "relationId", "1401").isEmpty());
        String fakeId = held("tasks", "relationId", "1401").get(0).get("fakeId").getAsString();
        waitFor(() -> frames(mirror.frames).contains("031701" + MirrorFrames.toHex(fakeId)), mirror.frames);

        tap(shares.binding.tvMyShare);
        VideoMyShareActivity mine = open(VideoMyShareActivity.class);
        RecyclerView myList = mine.binding.recyclerView;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().size() == 1);
        String shown = texts(row(myList, 0));
        assertTrue(shown, shown.contains("Stretch at home") && shown.contains("审核未通过"));

        tap(row(myList, 0).findViewById(R.id.editImageButton));
        VideoShareEditActivity edit = open(VideoShareEditActivity.class);
        waitFor(() -> "Stretch at home".equals(String.valueOf(edit.binding.etTitle.getText())));
        edit.binding.etTitle.setText("Evening stretch");
        tap(edit.binding.btnEdit);
        waitFor(edit::isFinishing);
        assertEquals("Evening stretch", held("videoShares", "id", "1402").get(0).get("title").getAsString());

        tap(row(myList, 0).findViewById(R.id.deleteImageButton));
        tap(popup().findViewById(R.id.tv_left));
        waitFor(() -> held("videoShares", "id", "1402").isEmpty());
        waitFor(() -> ((BaseQuickAdapter<?, ?>) myList.getAdapter()).getData().isEmpty());

        // the button in the shares' title row leads back out of them
        tap(shares.findViewById(R.id.action_button));
        waitFor(shares::isFinishing);
    }

    /**
     * The music page's voice assistant logs in once through the mirror; its song search finds a
     * song (a blank search asks for words), which plays on the youth mirror.
     */
    @Test
    public void voiceAssistantSignsInOnceAndPlaysAFoundSong() throws Exception {
        HomeActivity home = signIn();
        LanMirror mirror = new LanMirror("YUPP-MS-21E1", "A1B2C3D4E5F6", 300).start("127.0.0.1");
        try {
            linkOnTheLan();
            tap(menu(home, "music_zone"));
            WebViewActivity music = open(WebViewActivity.class);
            waitFor(() -> frames(mirror.frames).contains("02051B"), mirror.frames);
            WebView web = music.findViewById(R.id.html_web_view);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // nothing is bound before the voice SDK is registered: the page starts the service's login
            pageCalls(web, "jsCallJump", "{\"type\":26}", null);
            open(YunXiaoWeiWebActivity.class);
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(YunXiaoWeiService.class.getName(), login.getComponent().getClassName());
            Robolectric.buildService(YunXiaoWeiService.class, login).create().startCommand(0, 1);
            waitFor(() -> frames(mirror.frames).contains("020509"), mirror.frames);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(frames(mirror.frames), 1, frames(mirror.frames).split("020509", -1).length - 1);

            pageCalls(web, "jsCallJump", "{\"type\":29}", null);
            YunXiaoWeiSearchActivity search = open(YunXiaoWeiSearchActivity.class);
            waitFor(() -> search.binding.tagLayout.getChildCount() == 2);
            tap(search.binding.searchIcon);
            assertTrue(search.viewModel.getSearchHistory().isEmpty());
            tap(search.binding.tagLayout.getChildAt(1));
            waitFor(() -> search.binding.resultList.getAdapter().getItemCount() == 1);
            assertEquals("1", search.binding.countText.getText().toString());
            View song = row(search.binding.resultList, 0);
            assertTrue(texts(song), texts(song).contains("Calm piano") && texts(song).contains("Quiet hands · Rest"));
            tap(binding(song, AdapterYunXiaoWeiSearchBinding.class).llLayout);
            waitFor(() -> !held("tasks", "relationId", "S002").isEmpty());
            String fakeNumber = held("tasks", "relationId", "S002").get(0).get("fakeId").getAsString();
            waitFor(() -> frames(mirror.frames).contains("030D01" + MirrorFrames.toHex(fakeNumber)), mirror.frames);
        } finally {
            DeviceManager.Companion.getInstance().disconnect();
            mirror.close();
        }
    }

    /**
     * Two photos go into the wardrobe's tops; in edit mode two are picked and deleted (nothing
     * picked asks first), and the mirror is told which; the photo left is shown on the mirror, whose
     * wardrobe is opened first.
     */
    @Test
    public void wardrobeImportsPhotosAndDeletesTheEditedOnes() throws Exception {
        HomeActivity home = signIn();
        BleMirror mirror = bind();
        mirror.state.joinWifi("home-net", "secret12"); // the mirror fetches the pictures it shows
        tap(menu(home, "electronic_wardrobe"));
        ElectronicWardrobeActivity wardrobe = open(ElectronicWardrobeActivity.class);
        WardrobeAdapter[] tops = new WardrobeAdapter[1];
        waitFor(() -> {
            RecyclerView found = list(wardrobe, adapter -> adapter instanceof WardrobeAdapter && adapter.getItemCount() > 0);
            return found != null && (tops[0] = (WardrobeAdapter) found.getAdapter()) != null;
        });
        assertEquals("1601", tops[0].getList().get(0).getId());
        // the tops' own add tile shows, beside the header's add
        assertTrue(shows(((View) list(wardrobe, adapter -> adapter == tops[0]).getParent()).findViewById(R.id.fm_add)));
        // the clothes' kinds show side by side above their grid, and the kind tapped is the grid shown
        RecyclerView kinds = list(wardrobe, adapter -> adapter instanceof com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeClassifyTopAdapter && adapter.getItemCount() == 2);
        View grids = ((View) kinds.getParent()).findViewById(R.id.pager_content);
        waitFor(() -> kinds.findViewHolderForAdapterPosition(1) != null && shows(kinds.findViewHolderForAdapterPosition(1).itemView), "Bottoms, beside Tops");
        View topsKind = kinds.findViewHolderForAdapterPosition(0).itemView;
        View bottomsKind = kinds.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shows(topsKind) && topsKind.getRight() <= bottomsKind.getLeft() && bottomsKind.getRight() <= kinds.getWidth());
        assertTrue(kinds.getBottom() <= grids.getTop());
        tap(bottomsKind);
        waitFor(() -> {
            RecyclerView.ViewHolder bottoms = kinds.findViewHolderForAdapterPosition(1);
            return ((androidx.viewpager2.widget.ViewPager2) grids).getCurrentItem() == 1 && bottoms != null && binding(bottoms.itemView,
                com.solmezo.motion.databinding.AdapterWardrobeClassifyTopBinding.class).titleText.getCurrentTextColor() == 0xFF18D3D8;
        }, "the Bottoms grid, its name marked");
        tapOnceShown(() -> kinds.findViewHolderForAdapterPosition(0) == null ? null : kinds.findViewHolderForAdapterPosition(0).itemView, "Tops");
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) grids).getCurrentItem() == 0, "the Tops grid");

        tap(wardrobe.binding.imgAdd);
        tap(binding(popup(), DialogChooseWardrobeClassifyBinding.class).tvSubmit);
        tap(binding(popup(), DialogChooseImageBinding.class).tvAlbum);
        pick(photo("shirt.png"), photo("coat.png"));
        Intent importing = nextStarted();
        UploadWardrobeActivity upload = Robolectric.buildActivity(UploadWardrobeActivity.class, importing).setup().get();
        tap(upload.binding.tvUpload);
        waitFor(() -> held("wardrobe", w -> "1001".equals(w.get("userId").getAsString())).size() == 3);
        List<JsonObject> saved = held("wardrobe", "catgCode", "A010101");
        assertEquals(3, saved.size());
        assertTrue(saved.get(2).get("picUrl").getAsString().startsWith("http://127.0.0.1:8087/"));
        tap(tipRight(upload));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        shadowOf(wardrobe).receiveResult(importing, Activity.RESULT_OK, null);
        waitFor(() -> tops[0].getList().size() == 3);

        tap(wardrobe.binding.imgEdit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(wardrobe.binding.llEditDelete);
        assertEquals(3, held("wardrobe", "catgCode", "A010101").size());
        RecyclerView list = list(wardrobe, adapter -> adapter == tops[0]);
        tap(row(list, 0));
        tap(row(list, 2));
        String first = tops[0].getList().get(0).getId();
        String second = tops[0].getList().get(2).getId();
        tap(wardrobe.binding.llEditDelete);
        tap(tipRight(wardrobe));
        waitFor(() -> held("wardrobe", "catgCode", "A010101").size() == 1);
        waitFor(() -> frames(mirror.frames).contains(MirrorFrames.toHex("_" + first + "_" + second) + "FF"), mirror.frames);
        assertTrue(frames(mirror.frames).contains("031220" + MirrorFrames.toHex("A0101_")));
        waitFor(() -> tops[0].getList().size() == 1);

        // the photo left is shown on the mirror, whose wardrobe the tip opens first (once the mirror's screen is on)
        waitFor(() -> binding(row(list, 0), AdapterWardrobeBinding.class).img.getDrawable() != null);
        tap(row(list, 0));
        tap(tipRight(wardrobe));
        waitFor(() -> held("tasks", "title", "wardrobe").size() == 1, mirror.frames);
        String fakeId = held("tasks", "title", "wardrobe").get(0).get("fakeId").getAsString();
        waitFor(() -> frames(mirror.frames).contains("031201" + MirrorFrames.toHex(fakeId) + "FF"), mirror.frames);
        tap(row(list, 0));
        waitFor(() -> frames(mirror.frames).contains("03121E" + MirrorFrames.toHex("A0101_A010101_" + tops[0].getList().get(0).getId()) + "FF"), mirror.frames);

        // the category tapped on the left is the one marked
        tap(row(wardrobe.binding.itemList, 1));
        assertTrue(shows(binding(row(wardrobe.binding.itemList, 1), AdapterWardrobeClassLeftBindingImpl.class).status));

        // turned (recreated by the system), the tops list their photo again, and a category tapped on the left shows its kinds
        ElectronicWardrobeActivity turned = turned(wardrobe);
        waitFor(() -> list(turned, adapter -> adapter instanceof WardrobeAdapter && adapter.getItemCount() == 1) != null, "the tops' photo, turned");
        tap(row(turned.binding.itemList, 1));
        waitFor(() -> {
            RecyclerView sneakers = list(turned, adapter -> adapter instanceof com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.WardrobeClassifyTopAdapter
                && adapter.getItemCount() == 1);
            return sneakers != null && sneakers.getGlobalVisibleRect(new android.graphics.Rect());
        }, "Sneakers, turned");
    }

    /**
     * With the agreement unticked nothing opens; the library shows its categories; the two pictures of my album go to the mirror
     * as an album task, and two photos of my own reach the mirror's FTP folder as a custom gallery.
     */
    @Test
    public void artGalleriesSendMyAlbumAndMyPhotosToTheMirror() throws Exception {
        HomeActivity home = signIn();
        BleMirror mirror = bind();
        tap(menu(home, "art_galleries"));
        ArtGalleriesEntranceActivity entrance = open(ArtGalleriesEntranceActivity.class);
        // the one-key start with nothing on the mirror to show says so, and the mirror shows nothing
        tap(entrance.findViewById(R.id.iv_one_key_start));
        waitFor(() -> toastSays("没有找到可用内容"), mirror.frames);
        assertFalse(mirror.state.galleryShown());
        tap(entrance.findViewById(R.id.iv_device_screensaver_protocol));
        tap(entrance.findViewById(R.id.img_material_library));
        assertEquals(null, nextStarted());
        tap(entrance.findViewById(R.id.iv_device_screensaver_protocol));
        tap(entrance.findViewById(R.id.img_material_library));
        ArtSourceMaterialActivity album = open(ArtSourceMaterialActivity.class);
        waitFor(() -> list(album, adapter -> adapter instanceof ArtSourceMaterialAdapter && adapter.getItemCount() == 3) != null);

        // the add cell leads to the material library: an artwork tapped is chosen, and unlocking opens its order page
        RecyclerView pictures = list(album, adapter -> adapter instanceof ArtSourceMaterialAdapter);
        // the cell as the screen lays it out (the grid spaces its cells by the width it had last: after row()'s wider
        // layout the screen's cells would get no width)
        waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        tap(binding(pictures.findViewHolderForAdapterPosition(0).itemView, AdapterArtSourceMaterialBinding.class).rlContainer);
        ArtAddMaterialLibraryActivity library = open(ArtAddMaterialLibraryActivity.class);
        waitFor(() -> library.binding.tabLayout.getTabCount() > 0 && shelves(library).size() == library.binding.tabLayout.getTabCount()
            && shelves(library).stream().allMatch(shelf -> shelf.binding.subParent.getChildCount() > 0), "the library's groups");
        assertTrue(texts(library.getWindow().getDecorView()).contains("Landscape")); // a tab for each category
        ItemAddMaterialLibraryParentBinding group = binding(shelves(library).get(0).binding.subParent, ItemAddMaterialLibraryParentBinding.class);
        MaterialRecords artwork = ((ArtAddMaterialPictureSubAdapter) group.recyclerView.getAdapter()).getData().get(0).get(0);
        ViewGroup page = (ViewGroup) row(group.recyclerView, 0);
        tap(((ViewGroup) page.getChildAt(0)).getChildAt(0));
        assertTrue(artwork.isSelected());
        tap(library.binding.tvGoUnlock);
        Intent order = nextStarted();
        assertEquals(WebViewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(List.of(String.valueOf(artwork.getId())), order.getStringArrayListExtra("ids"));
        tap(library.binding.backButton);
        assertTrue(library.isFinishing());

        tap(album.binding.llAllCheck);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("1511", "1512"), album.viewModel.getAllIds());
        tap(album.binding.tvSubmit);
        open(ArtGalleriesActivity.class);
        waitFor(() -> held("tasks", "title", "album").size() == 1);
        assertEquals("[1511,1512]", held("tasks", "title", "album").get(0).get("relationId").getAsString());
        String fakeId = held("tasks", "title", "album").get(0).get("fakeId").getAsString();
        waitFor(() -> frames(mirror.frames).contains("0E01" + MirrorFrames.toHex("0_08:00_22:00_" + fakeId + "_1_0")),
            mirror.frames);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(entrance.findViewById(R.id.img_custom_gallery));
        ArtCustomGalleriesActivity custom = open(ArtCustomGalleriesActivity.class);
        waitFor(() -> custom.binding.galleryList.findViewHolderForAdapterPosition(0) != null); // as the screen lays it out, too
        tap(custom.binding.galleryList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.art_picture_iv));
        File sea = photo("sea.png");
        pick(sea, photo("hill.png"));
        tap(custom.binding.tvSubmit);
        Robolectric.buildActivity(ArtGalleriesActivity.class, nextStarted()).setup();
        File folder = new File(mirror.state.folder(), "Screensaver");
        waitFor(() -> frames(mirror.frames).contains("0E01" + MirrorFrames.toHex("2_08:00_22:00_2_1_0")), mirror.frames);
        assertTrue(new File(folder, "hill.png").isFile());
        assertArrayEquals(Files.readAllBytes(sea.toPath()), Files.readAllBytes(new File(folder, "sea.png").toPath()));

        // with pictures there, the one-key start starts the mirror's gallery
        tap(entrance.findViewById(R.id.iv_one_key_start));
        waitFor(() -> toastSays("启动成功"), mirror.frames);
        assertTrue(mirror.state.galleryShown());
    }

    /** My album, turned (recreated by the system), lists its pictures again. */
    @Test
    public void myAlbumTurnedListsItsPicturesAgain() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<ArtSourceMaterialActivity> screen =
            Robolectric.buildActivity(ArtSourceMaterialActivity.class).setup();
        waitFor(() -> list(screen.get(), adapter -> adapter instanceof ArtSourceMaterialAdapter && adapter.getItemCount() == 3) != null);
        ArtSourceMaterialActivity turned = turned(screen.get());
        waitFor(() -> list(turned, adapter -> adapter instanceof ArtSourceMaterialAdapter && adapter.getItemCount() == 3) != null);
    }


    /**
     * The skill manual from the home menu; about us from the mine tab leads to the company and demo pages; the
     * demo page's control plays the demo on the Bluetooth mirror linked from the device tab.
     */
    @Test
    public void skillManualAndCompanyPagesOpenFromTheirRows() throws Exception {
        HomeActivity home = signIn();
        tab(home, HomeActivity.TAB_DEVICE);
        // the link is made while the device tab is there, as a user links the mirror
        DeviceManager.Companion.getInstance().disconnect();
        BleMirror mirror = bind();
        tap(menu(home, "skill_manual"));
        SkillManualActivity manual = open(SkillManualActivity.class);
        assertEquals(6, ((RecyclerView) manual.findViewById(R.id.recycler_content)).getAdapter().getItemCount());
        assertTrue(texts(manual.findViewById(R.id.title_bar)).contains(manual.getString(R.string.skill_manual)));

        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_about_us));
        WebViewActivity about = open(WebViewActivity.class);
        WebView web = about.findViewById(R.id.html_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/html/guanyuwomen.html?") && url.contains("&userId=1001&token="));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        pageCalls(web, "jsCallJump", "{\"type\":18}", null);
        WebViewActivity company = open(WebViewActivity.class);
        assertTrue(shadowOf((WebView) company.findViewById(R.id.html_web_view)).getLastLoadedUrl().contains("/html/gongsijieshao.html?"));
        assertTrue(texts(company.getWindow().getDecorView()).contains(company.getString(R.string.company_profile)));
        pageCalls(web, "jsCallJump", "{\"type\":19}", null);
        WebViewActivity demo = open(WebViewActivity.class);
        String demoUrl = shadowOf((WebView) demo.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        assertTrue(demoUrl, demoUrl.contains("/html/yanshishipin.html?") && demoUrl.contains("&token="));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pageCalls(demo.findViewById(R.id.html_web_view), "playActionVideo", "{\"loopStatus\":true,\"idStr\":\"1\"}", null);
        ControlDemoVideoActivity control = open(ControlDemoVideoActivity.class);
        tap(control.findViewById(R.id.iv_volume_jia));
        // the loop's frame as the screen opens, then the louder button's
        waitFor(() -> frames(mirror.frames).contains("DA050800FF") && frames(mirror.frames).contains("DA05063031FF"), mirror.frames);
    }

    /**
     * A page in the host gets the user, asks for the mirror (none yet, then the bound one), has a
     * long-pressed picture saved, and shows the error page on a failed load until a reload.
     */
    @Test
    public void webPageHostServesThePage() throws Exception {
        HomeActivity home = signIn();
        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_about_us));
        WebViewActivity page = open(WebViewActivity.class);
        WebView web = page.findViewById(R.id.html_web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String pushed = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(pushed, pushed.contains("jsGetUserInfo") && pushed.contains("Lin") && pushed.contains("1001"));

        String picture = "http://127.0.0.1:8087/oss/poster.png";
        shadowOf(web).setHitTestResult(shadowOf(web).createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        // the browser hands a long press to the page's listener (WebView's own press goes to its engine)
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        RecyclerView menu = popup().findViewById(R.id.rv_menu_bottom_list);
        tap(row(menu, 1));
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request saved = null;
        for (long id = 0; saved == null && id < 10; id++) saved = shadowOf(downloads).getRequest(id);
        assertEquals(picture, shadowOf(saved).getUri().toString());

        pageCalls(web, "checkConnect", "", "cb_1");
        assertFalse(page.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("cb_1"));
        bind();
        pageCalls(web, "checkConnect", "", "cb_2");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        String mirrorId = DeviceManager.Companion.getInstance().getMacAddress();
        assertFalse(mirrorId.isEmpty());
        assertTrue(answer, answer.contains("cb_2") && answer.contains("mirrorid") && answer.contains(mirrorId));

        ViewGroup frame = (ViewGroup) web.getParent();
        int views = frame.getChildCount();
        shadowOf(web).getWebViewClient().onReceivedError(web, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "offline",
            shadowOf(web).getLastLoadedUrl());
        assertEquals(views + 1, frame.getChildCount());
        tap(frame.findViewById(R.id.no_data_layout));
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
