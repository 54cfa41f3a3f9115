/*
 * Decides whether to prompt the user to install a newer app build. checkUpdate asks the server for
 * the user's beta version, keyed by the cached PersonID, and stores it in betaVersion. Every
 * success path then calls checkVersionAsync, which fetches the release descriptor on a background
 * AsyncTask and compares it with the installed versionName in onPostExecute. Outcomes are posted
 * as message codes to messageHandler, which shows a toast or opens UpdateActivity with the release
 * or the matching beta entry. context, manualCheck, betaVersion and updateInfo are fields of the
 * one shared instance, so each call overwrites the values left by the previous one.
 */
package unnamed;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;
import com.sl.qcpdj.bean.result.IsBetaUserResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.update.UpdateActivity;

public class UpdateChecker2 {
    public UpdateChecker2() {
    }

    private static UpdateChecker2 instance;
    private String betaVersion;
    private boolean manualCheck;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static UpdateChecker2 getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker2.class) {
                if (instance == null)
                    instance = new UpdateChecker2();
            }
        }
        return instance;
    }

    public void checkUpdate(Context context, boolean manualCheckForUpdate) {  //手动检测是传入true，自动检测传入false
        this.context = context;
        manualCheck = manualCheckForUpdate;
        // The request carries only the cached PersonID, which is 0 when nothing is stored.
        RequestPublic data = new RequestPublic("", new UserModelBean(CacheStore.getInstance(context).getInt("PersonID", 0)), null);
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // onNext, and so the AsyncTask start in handleResult, on the main thread.
        ApiRetrofit.getInstance().IsBetaUser(new Gson().toJson(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultPublic) o);
            }

            @Override
            public void onError(Throwable e) {
                // On a request error only an alert is shown and the version check does not run.
                AppUtils.showAlert(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            // Every branch continues to checkVersionAsync. Only a successful result with a model
            // replaces betaVersion; otherwise the field keeps whatever an earlier call stored, or
            // stays null.
            public void handleResult(ResultPublic pub) {
                LogUtil.infoWithTag("tag_sl", pub.getEncryptionJson());
                IsBetaUserResult result = new Gson().fromJson(pub.getEncryptionJson(), IsBetaUserResult.class);
                if (result != null && result.isIsSuccess()) {
                    if (result.getMyJsonModel() != null) {
                        betaVersion = result.getMyJsonModel().isMyModel().getBetaVersion();
                        checkVersionAsync(context);//检查新版本
                    } else {
                        checkVersionAsync(context);//检查新版本
                    }
                } else {
                    checkVersionAsync(context);//检查新版本
                }
            }
        });
    }

    /**
     * Written on the AsyncTask's background thread and read later in onPostExecute and
     * messageHandler on the main thread.
     */
    TagResult updateInfo;
    private Context context;

    /**
     * Message codes posted to messageHandler.
     */
    final int msgUpdateAvailable = 1; //发现新版本
    final int msgFetchFailed = 2; //获取服务器更新信息失败
    final int msgDownloadFailed = 3; //下载新版本文件失败

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton, so
     * messages are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        // Values handed to UpdateActivity. They are overwritten on each msgUpdateAvailable.
        private String url;
        private String description;
        private String version;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgUpdateAvailable:
                    // Uses the same branch test as onPostExecute, so the entry shown is the one
                    // the version check chose: flag "1" or no beta version means the release
                    // fields (key, value, extra).
                    if (updateInfo.getDetail().equals("1") || TextUtils.isEmpty(betaVersion)) {
                        version = updateInfo.getKey();
                        url = updateInfo.getValue();
                        description = updateInfo.getExtra();
                        Log.i("tag", "handleMessage: " + url);
                        // Runs before UpdateActivity.start so that a detail forced to "1" by a
                        // minVersion above the installed version is passed on to the activity.
                        markMandatoryIfOutdated(context, updateInfo);
                        UpdateActivity.start(context, version, url, description, updateInfo.getDetail());
                    } else if (updateInfo.getDetail().equals("0")) {
                        // compareVersions returns either the release key or betaVersion itself.
                        // Only the latter is expected to contain "BETA", which selects the beta
                        // list below.
                        String resultVersion = compareVersions(updateInfo.getKey(), betaVersion);
                        if (updateInfo.getItems() == null || updateInfo.getItems().size() <= 0 || !resultVersion.toUpperCase().contains("BETA")) {
                            version = updateInfo.getKey();
                            url = updateInfo.getValue();
                            description = updateInfo.getExtra();
                            markMandatoryIfOutdated(context, updateInfo);
                            UpdateActivity.start(context, version, url, description, updateInfo.getDetail());
                        } else {
                            // Opens the first beta entry whose name equals betaVersion exactly. If
                            // none matches, nothing is shown.
                            for (TagResult.TagDetail bean : updateInfo.getItems()) {
                                if (bean.getName().equals(betaVersion)) {
                                    version = betaVersion;
                                    url = bean.getWeight();
                                    description = bean.getLength();
                                    markMandatoryIfOutdated(context, updateInfo);
                                    UpdateActivity.start(context, version, url, description, updateInfo.getDetail());
                                    break;
                                }

                            }
                        }
                    } else if (updateInfo.getDetail().equals("2")) {
                        // 此标志下不做处理
                    }
                    break;
                case msgFetchFailed:
                    // The application context is used, so the toast does not depend on the
                    // caller's context.
                    Toast.makeText(MyApplication.getContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                    break;
                case msgDownloadFailed:
                    Toast.makeText(MyApplication.getContext(), "下载新版本失败。", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 检查更新版本
     */
    @SuppressLint("StaticFieldLeak")
    private void checkVersionAsync(Context context) {
        // doInBackground only fetches; all comparison and message posting happens in onPostExecute
        // on the main thread.
        new AsyncTask<String, Void, Object>() {
            @Override
            protected Object doInBackground(String[] params) {
                try {
                    // fetchUpdateInfo catches its own network and parse errors and returns key
                    // "GETERROR", so this catch only handles what escapes it.
                    updateInfo = UpdateFetcher.fetchUpdateInfo("http://203.0.113.10:7000/download/UpdateCheck.xml");
                } catch (Exception e) {
                    // With no earlier result, a fetch failure is posted and null is returned.
                    // Otherwise the previous run's object is relabelled "GETERROR".
                    if (updateInfo == null) {
                        messageHandler.sendEmptyMessage(msgFetchFailed);
                        return null;
                    }
                    updateInfo.setKey("GETERROR");
                }
                return updateInfo;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                // Any exception in this block, such as a NameNotFoundException or a
                // NumberFormatException from version parsing, ends in the msgDownloadFailed toast.
                try {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    String versionName = info.versionName;
                    // A descriptor with no flag element leaves detail null, and then nothing is
                    // shown, even for a manual check.
                    if (updateInfo != null && updateInfo.getDetail() != null) {
                        if (updateInfo.getDetail().equals("1") || TextUtils.isEmpty(betaVersion)) {
                            // This is string equality, not ordering. Server key "1.2.0" against
                            // installed "1.3.0" still counts as an update.
                            boolean update = (updateInfo.getKey().equals(versionName)) ? false : true;
                            if (!update) {
                                Log.i("tag", "版本相同");
                                if (manualCheck) {// 手动
                                    Toast.makeText(MyApplication.getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // "GETERROR" never equals a real versionName, so a failed fetch
                                // always reaches this test.
                                if (updateInfo.getKey().equals("GETERROR")) {
                                    Message msg = new Message();
                                    msg.what = msgFetchFailed;
                                    messageHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = msgUpdateAvailable;
                                    messageHandler.sendMessage(msg);
                                }
                            }
                        } else if (updateInfo.getDetail().equals("0")) {
                            // Example: key "2.1.0" with betaVersion "2.1.1Beta3" gives base
                            // "2.1.1"; the patch numbers compare 0 < 1, so "2.1.1Beta3" is
                            // returned and the beta branch is taken.
                            String resultVersion = compareVersions(updateInfo.getKey(), betaVersion);
                            if (updateInfo.getItems() == null || updateInfo.getItems().size() <= 0 || !resultVersion.toUpperCase().contains("BETA")) {
                                boolean update = (updateInfo.getKey().equals(versionName)) ? false : true;
                                if (!update) {
                                    Log.i("tag", "版本相同");
                                    if (manualCheck) {// 手动
                                        Toast.makeText(MyApplication.getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    //如果获取不到最新的版本
                                    if (updateInfo.getKey().equals("GETERROR")) {
                                        Message msg = new Message();
                                        msg.what = msgFetchFailed;
                                        messageHandler.sendMessage(msg);
                                    } else {
                                        Message msg = new Message();
                                        msg.what = msgUpdateAvailable;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                            } else {
                                // 当前已是beta版本时，只有更新的beta编号才提示
                                boolean update = !resultVersion.equals(versionName)
                                        && (!versionName.contains("Beta")
                                        || Integer.parseInt(versionName.split("Beta")[1]) <= Integer.parseInt(resultVersion.split("Beta")[1]));
                                // update is true when the offered version differs from the
                                // installed one and the installed build has no "Beta" or a beta
                                // number not above the offered one. For example, installed
                                // "2.1.1Beta2" against offered "2.1.1Beta3" gives 2 <= 3, so
                                // update is true.
                                if (!update) {
                                    Log.i("tag", "版本相同");
                                    if (manualCheck) {// 手动
                                        Toast.makeText(MyApplication.getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (resultVersion.equals("GETERROR")) {
                                        Message msg = new Message();
                                        msg.what = msgFetchFailed;
                                        messageHandler.sendMessage(msg);
                                    }
                                    else if(CacheStore.getInstance(context).getString("versionBeta","").equals(resultVersion)){
                                        Log.i("tag", "本地存了beta版本，只提示一次");
                                    }
                                    else {
                                        Message msg = new Message();
                                        msg.what = msgUpdateAvailable;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = msgDownloadFailed;
                    messageHandler.sendMessage(msg);
                }
            }
        }.execute(new String[0]);
    }

    /**
     * 版本比较：正式版不低于beta版的数字部分时返回正式版，否则返回beta版
     */
    String compareVersions(String final1, String shiyongbeta) {
        // Expects betaVersion like "X.Y.ZBetaN" and final1 like "X.Y.Z". The base is the text
        // before the first 'B' after uppercasing. Any other shape throws a parse or index
        // exception, which onPostExecute turns into the msgDownloadFailed toast.
        String upperBeta = shiyongbeta.toUpperCase();
        Log.i("tag", "compare: "+upperBeta);
        String betaBase = upperBeta.substring(0, upperBeta.indexOf("B"));
        int a1 = Integer.parseInt(final1.substring(0, final1.indexOf(".")));
        int a2 = Integer.parseInt(betaBase.substring(0, betaBase.indexOf(".")));
        int b1 = Integer.parseInt(final1.substring(final1.indexOf(".") + 1, final1.indexOf(".", final1.indexOf(".") + 1)));
        int b2 = Integer.parseInt(betaBase.substring(betaBase.indexOf(".") + 1, betaBase.indexOf(".", betaBase.indexOf(".") + 1)));
        int c1 = Integer.parseInt(final1.substring(final1.indexOf(".", final1.indexOf(".") + 1) + 1, final1.length()));
        int c2 = Integer.parseInt(betaBase.substring(betaBase.indexOf(".", betaBase.indexOf(".") + 1) + 1, betaBase.length()));
        // Compares major, then minor, then patch. Example: "3.0.0" against "2.9.9Beta1" gives 3 >
        // 2, so "3.0.0" is returned.
        if (a1 > a2) {
            return final1;
        } else if (a1 == a2) {
            if (b1 > b2) {
                return final1;
            } else if (b1 == b2) {
                if (c1 > c2) {
                    return final1;
                } else if (c1 == c2) {
                    return final1;
                }
            }
        }
        // Returns the beta string in its original case, not upperBeta.
        return shiyongbeta;
    }

    /**
     * Sets detail to "1" (mandatory update) when the installed version is older than the
     * earmark version of updateInfo. Any exception, such as a null or non-numeric version, is
     * printed and leaves updateInfo unchanged.
     */
    public static void markMandatoryIfOutdated(Context context, TagResult updateInfo) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            // Changes the detail of the object passed in. From messageHandler that is the shared
            // updateInfo field, so the "1" stays set for later reads.
            if (isOlderVersion(versionName, updateInfo.getEarmark())) {
                updateInfo.setDetail("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dot-separated numeric segments left to right and treats missing segments as 0.
     * "1.2" against "1.2.1" differs at the third segment (0 < 1), so it returns true; "1.10"
     * against "1.9" returns false because 10 > 9. A segment such as "2Beta3" throws
     * NumberFormatException.
     */
    public static boolean isOlderVersion(String installed, String required) {
        String[] a = installed.split("\\.");
        String[] b = required.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? Integer.parseInt(a[k]) : 0;
            int y = k < b.length ? Integer.parseInt(b[k]) : 0;
            if (x != y) return x < y;
        }
        // Equal versions, including "1.2" against "1.2.0", are not older.
        return false;
    }
}
