package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 fills junkMap for four junk types plus empty folders. Other kinds fill folderMap for five
 * media categories. Both end by posting a UI update.
 */
public final class FolderScanTask implements Function0 {
    public final int kind;
    public final ActivityContext owner;

    public FolderScanTask(ActivityContext activityContext, int i) {
        this.kind = i;
        this.owner = activityContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HashMap hashMap = this.owner.junkMap;
                ActivityContext activityContext = this.owner;
                for (JunkType junkType : (List<JunkType>) ArrayUtils.asList(new JunkType[]{JunkType.APK, JunkType.LOG, JunkType.TEMP, JunkType.USAGE})) {
                    ArrayList arrayList = new ArrayList();
                    FileManagerSettings.getSection(activityContext);
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    String[] strArr = {"mime_type", "_data", "_display_name", "_size", "date_modified"};
                    // Query failures are swallowed, so a failing type keeps an empty or partial
                    // list instead of aborting the remaining types.
                    try {
                        FolderLoader.query(activityContext, contentUri, strArr, new SwitchingFunction1(0, junkType, arrayList));
                    } catch (Exception ignored) {
                    }
                    // sortFlags is static, so this order is shared by every FileDirItem sort, not
                    // just this list.
                    FileDirItem.sortFlags = FileManagerSettings.getSection(activityContext).getSorting();
                    java.util.Collections.sort(arrayList);
                    hashMap.put(junkType, FolderLoader.load(activityContext, arrayList));
                }
                JunkType junkType2 = JunkType.EMPTY_FOLDERS;
                TEC section = FileManagerSettings.getSection(activityContext);
                SharedPreferences prefs = (SharedPreferences) section.getSecondary();
                String homeFolder = prefs.getString("home_folder", "");
                // fall back to the default folder when the stored one is unset or gone
                if (homeFolder.length() == 0 || !new File(homeFolder).isDirectory()) {
                    homeFolder = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
                    // Persisting the fallback lets later reads use it without checking the folder
                    // again.
                    prefs.edit().putString("home_folder", homeFolder).apply();
                }
                hashMap.put(junkType2, activityContext.openFolder(homeFolder));
                // Posted only after every junkMap entry is written. Kind 1 follows the junk scan,
                // kind 0 the folder scan.
                activityContext.runOnUiThread(new UiUpdate(activityContext, 1));
                return Unit.INSTANCE;
            default:
                for (String str2 : (List<String>) ArrayUtils.asList(new String[]{"downloads", "images", "videos", "audio", "documents"})) {
                    ArrayList arrayList2 = new ArrayList();
                    // showHidden is read again for each category, so a change during the scan
                    // affects the categories after it.
                    boolean z = FileManagerSettings.getSection(this.owner).getShowHidden();
                    Uri contentUri2 = MediaStore.Files.getContentUri("external");
                    String[] strArr2 = {"mime_type", "_data", "_display_name", "_size", "date_modified"};
                    try {
                        FolderLoader.query(this.owner, contentUri2, strArr2, new FolderFilter(z, str2, arrayList2));
                    } catch (Exception ignored) {
                    }
                    this.owner.folderMap.put(str2, FolderLoader.load(this.owner, arrayList2));
                }
                this.owner.runOnUiThread(new UiUpdate(this.owner, 0));
                return Unit.INSTANCE;
        }
    }
}
