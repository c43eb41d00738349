/*
 * A Kotlin Function0 that fills the owner's maps from MediaStore queries of external files, then
 * posts a UiUpdate back through runOnUiThread. Kind 0 collects APK, LOG, TEMP and USAGE files into
 * junkMap, each list sorted and loaded through FolderLoader. It also adds EMPTY_FOLDERS, built
 * from the home folder setting. Any other kind fills folderMap for five named categories using a
 * FolderFilter. Both paths return Unit.INSTANCE once every entry has been stored and the update
 * posted.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderScanTask implements Function0 {
    public final int kind;
    public final ActivityContext owner;

    public FolderScanTask(ActivityContext activityContext, int kind) {
        this.kind = kind;
        this.owner = activityContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every type in the list gets a map entry, even when its query fails. The UI
                // update posted at the end therefore sees all four types plus EMPTY_FOLDERS.
                HashMap junkMap = this.owner.junkMap;
                ActivityContext activityContext = this.owner;
                for (JunkType junkType : (List<JunkType>) Arrays.asList(new JunkType[]{JunkType.APK, JunkType.LOG, JunkType.TEMP, JunkType.USAGE})) {
                    ArrayList files = new ArrayList();
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    String[] projection = {"mime_type", "_data", "_display_name", "_size", "date_modified"};
                    try {
                        // A failing query is swallowed. The type is still stored, with whatever
                        // files were collected before the failure, possibly none.
                        FolderLoader.query(activityContext, contentUri, projection, new SwitchingFunction1(0, junkType, files));
                    } catch (Exception ignored) {
                    }
                    // The static sortFlags is assigned from the config just before sorting.
                    // Because it is static, any other code reading FileDirItem.sortFlags shares
                    // this value.
                    FileDirItem.sortFlags = FileManagerSettings.getConfig(activityContext).getSorting();
                    java.util.Collections.sort(files);
                    junkMap.put(junkType, FolderLoader.load(activityContext, files));
                }
                JunkType emptyFolders = JunkType.EMPTY_FOLDERS;
                FileManagerConfig config = FileManagerSettings.getConfig(activityContext);
                SharedPreferences prefs = (SharedPreferences) config.getSecondary();
                String homeFolder = prefs.getString("home_folder", "");
                // fall back to the default folder when the stored one is unset or gone
                if (homeFolder.length() == 0 || !new File(homeFolder).isDirectory()) {
                    homeFolder = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
                    // The fallback path is written back, so the stored value matches the folder
                    // actually opened below.
                    prefs.edit().putString("home_folder", homeFolder).apply();
                }
                junkMap.put(emptyFolders, activityContext.openFolder(homeFolder));
                // The UiUpdate with kind 1 is posted only after all five junkMap entries are in
                // place.
                activityContext.runOnUiThread(new UiUpdate(activityContext, 1));
                return Unit.INSTANCE;
            default:
                for (String category : (List<String>) Arrays.asList(new String[]{"downloads", "images", "videos", "audio", "documents"})) {
                    ArrayList categoryFiles = new ArrayList();
                    // Read on every pass, so a change to the hidden-files setting during the scan
                    // affects the remaining categories.
                    boolean showHidden = FileManagerSettings.getConfig(this.owner).getShowHidden();
                    Uri categoryUri = MediaStore.Files.getContentUri("external");
                    String[] categoryProjection = {"mime_type", "_data", "_display_name", "_size", "date_modified"};
                    try {
                        FolderLoader.query(this.owner, categoryUri, categoryProjection, new FolderFilter(showHidden, category, categoryFiles));
                    } catch (Exception ignored) {
                    }
                    // As with kind 0, a failed query still stores the category, holding whatever
                    // files were collected so far.
                    this.owner.folderMap.put(category, FolderLoader.load(this.owner, categoryFiles));
                }
                this.owner.runOnUiThread(new UiUpdate(this.owner, 0));
                return Unit.INSTANCE;
        }
    }
}
