/*
 * Finds junk on the device in four background stages, shows it as checkable groups in an
 * expandable list, and deletes the checked entries after a cleanup animation. The stages run in a
 * fixed chain: APK files at the storage root, per-app caches, top-level files in the public
 * Downloads folder, then files of 10 MB or more across external storage. Each stage's completion
 * callback runs on the main thread. It appends a CollectItem group of SmallItem entries to
 * groupitems when something was found, marks its status row done and starts the next stage.
 * updateAdapter ends the chain. Check changes keep totaljunk equal to the summed size of checked
 * entries. cleanup feeds those entries to deleteJunk, which opens the result screen and finishes.
 */
package com.software.update.phoneupdate.junkfile.activity;

import android.animation.ValueAnimator;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.JunkFileFilter;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.junkfile.BaseActivity;
import com.software.update.phoneupdate.junkfile.database.CleanAdapter;
import com.software.update.phoneupdate.junkfile.model.CollectItem;
import com.software.update.phoneupdate.junkfile.model.SmallItem;
import com.software.update.phoneupdate.junkfile.utilts.Arranges;
import com.software.update.phoneupdate.junkfile.utilts.BoxTool;
import com.software.update.phoneupdate.junkfile.utilts.Const;
import com.software.update.phoneupdate.junkfile.utilts.SelectUtils;
import com.software.update.phoneupdate.junkfile.widget.ActiveExpandableListView;
import com.software.update.phoneupdate.junkfile.widget.JunkFileCleanup;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class ActivityJunkFile extends BaseActivity {
    ImageView ivback,loading_largefiles,loading_apkimg,loading_loadfiles,loading_loadcache;
    RelativeLayout rvjanklottie, rvheader, rvclean,rvscanning;
    ActiveExpandableListView recyclerview;
    LottieAnimationView lottieanimation,rotatelargefile,rotateloaddownloadfiles,rotateloadcache,rotateloadpak;
    JunkFileCleanup junkfilecleanup;
    TextView tvtotalcache, tvtype,a1, tvPkgName,tvnojunk,tvcleanup;
    private CleanAdapter cleanAdapter;
    /**
     * Byte total of checked entries shown in the header. changefileHeader and changeCleanItem
     * adjust it and addToTotalJunk adds to it. updateSize then rebuilds it from the checked flags,
     * so those adjustments do not outlast the next updateSize call.
     */
    private long totaljunk;
    /**
     * Set to true at the end of updateAdapter, once results are on screen.
     */
    private Boolean isExit = false;
    /**
     * Filled by ScanLargeFiles.getfile on a background thread, then handed as-is to
     * onLargeFileScanCompleted. Nothing here clears it, so it grows with every scan run on this
     * instance.
     */
    public ArrayList<File> largeFiles = new ArrayList<>();
    private LinearLayout banner_native1;
    FrameLayout fl_shimemr1;
    View viewloader,my_view,includenative;
    /**
     * Progress figure shown in tvtotalcache while scanning, built from path text lengths rather
     * than file sizes. ScanApkFiles sets it to the last name's length; the later stages add each
     * path's length. For example, a 24-character path adds 24.
     */
    int scan;
    private Animation zoomOutAnimation;
    private ValueAnimator animator;

    /**
     * Groups in scan order: APK, cache, downloads, large files. Only stages that found something
     * add a group. The list is passed to CleanAdapter, and every change made here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<CollectItem> groupitems = new ArrayList<>();

    /**
     * Sets the JVM default locale and this activity's resource configuration to the given language
     * code. onCreate calls it before setContentView so the inflated layout and later getString
     * calls use that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }



    /**
     * Launch helper; the activity needs no extras, because every scan starts from onCreate.
     */
    public static void startActivitydata(Context context) {
        context.startActivity(new Intent(context, ActivityJunkFile.class));
    }

    private void startZoomOutAnimation() {
        // Scales my_view from 30% to full size every 1500 ms, then jumps back to 30% without
        // reversing, until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(0.3f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                my_view.setScaleX(animatedValue);
                my_view.setScaleY(animatedValue);
            }
        });

        animator.start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; strings in a layout inflated earlier would stay in the
        // old language.
        setLocale(Ads_Const.get_languages(ActivityJunkFile.this));
        setContentView(R.layout.activity_junkfile);

        a1 = findViewById(R.id.a1);
        rvjanklottie = findViewById(R.id.rvjanklottie);
        rvheader = findViewById(R.id.rvheader);
        rvclean = findViewById(R.id.rvclean);
        recyclerview = findViewById(R.id.recyclerView);
        tvtotalcache = findViewById(R.id.tvTotalCache);
        rvscanning = findViewById(R.id.rvscanning);
        tvtype = findViewById(R.id.tvType);
        tvnojunk = findViewById(R.id.tvNoJunk);
        tvcleanup = findViewById(R.id.tvCleanUp);
        viewloader = findViewById(R.id.viewLoading);
        rotateloadpak = findViewById(R.id.rotateloadingApks);
        loading_apkimg = findViewById(R.id.loading_apkimg);
        loading_loadcache = findViewById(R.id.loading_loadcache);
        loading_loadfiles = findViewById(R.id.loading_loadfiles);
        loading_largefiles = findViewById(R.id.loading_largefiles);
        rotateloadcache = findViewById(R.id.rotateloadingCache);
        rotateloaddownloadfiles = findViewById(R.id.rotateloadingDownload);
        rotatelargefile = findViewById(R.id.rotateloadingLargeFiles);
        tvPkgName = findViewById(R.id.tv_pkg_name);
        lottieanimation = findViewById(R.id.tv_calculating);
        ivback = findViewById(R.id.ivexit);
        junkfilecleanup = findViewById(R.id.cleanJunkFileView);
        banner_native1 = findViewById(R.id.banner_container);
        fl_shimemr1 = findViewById(R.id.fl_shimemr1);
        includenative = findViewById(R.id.includenative);
        my_view = findViewById(R.id.my_view);

        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // Needs my_view, so it runs after the findViewById calls above. The animator it creates is
        // cancelled in onDestroy.
        startZoomOutAnimation();
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initData starts the scan chain, which touches the status views, header texts and list.
        // It therefore runs only after all views are bound.
        initView();
        initData();
        tvcleanup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanup();
            }
        });
        SmallBanner();

    }
    /**
     * Loads the banner through Ads_Const only when the device is online and the stored ads status
     * equals "on", ignoring case. In every other case the container is resized to full width and
     * wrap-content height and the shimmer placeholder is hidden.
     */
    public void SmallBanner() {
        if (Ads_Const.isOnline(this)) {
            String ads_status = Ads_Const.get_ads_status(this);
            if (ads_status.equalsIgnoreCase("on")) {
                Ads_Const.JunkFileBanner_ID1(ActivityJunkFile.this, banner_native1, fl_shimemr1);

            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                banner_native1.setLayoutParams(params);

                fl_shimemr1.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            banner_native1.setLayoutParams(params);
            fl_shimemr1.setVisibility(View.GONE);

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating scale animator so it no longer updates my_view after the
        // activity is destroyed.
        animator.cancel();
    }

    private void initView() {
        try {
            // Flashes the calculating animation for 2000 ms per cycle, repeated 1000 times.
            // updateAdapter hides this view when scanning ends, and any failure to start the
            // effect is ignored.
            YoYo.with(Techniques.Flash).duration(2000).repeat(1000).playOn(lottieanimation);
        } catch (Exception e) {
        }

    }

    /**
     * Wires list callbacks to this activity. A group tap toggles its expansion, a header checkbox
     * goes to changefileHeader and a row checkbox to changeCleanItem. Scanning starts only when
     * there are no groups yet.
     */
    private void initData() {
        try {
            cleanAdapter = new CleanAdapter(this, groupitems, new CleanAdapter.OnBaseClickListener() {
                @Override
                public void onGroupClick(int position) {
                    if (recyclerview.isGroupExpanded(position)) {
                        recyclerview.collapseAnimation(position);
                    } else {
                        recyclerview.expandAnimation(position);
                    }
                }

                @Override
                public void onSelectItemHeader(int position, boolean isCheck) {
                    changefileHeader(position, isCheck);
                }

                @Override
                public void onSelectItem(int groupPosition, int childPosition, boolean isCheck) {
                    changeCleanItem(groupPosition, childPosition, isCheck);
                }

            });
            recyclerview.setAdapter(cleanAdapter);
            // groupitems starts as a new empty list on each instance, so a fresh activity always
            // takes the scanning branch.
            if (groupitems.size() == 0) {

                // Resets the header to zero bytes and a1 to "0" before the stages begin writing
                // their totals.
                BoxTool.setSizeText(0, tvtotalcache, tvtype);
                a1.setText("0");
                viewloader.setVisibility(View.VISIBLE);
                startivloading();
                startScan();

            } else {
                cleanAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            MyAppOpen.outercount = 0;
        } catch(Exception e){}
    }
    /**
     * Checks or unchecks a whole group and every entry in it. The group's total is first added to
     * or taken from totaljunk. updateSize then recomputes the sum from the entries' flags, so the
     * shown figure always matches the checked entries.
     */
    public void changefileHeader(int groupPosition, boolean isCheck) {
        long total = groupitems.get(groupPosition).getTotal();
        if (isCheck) {
            totaljunk += total;
        } else {
            totaljunk -= total;
        }
        groupitems.get(groupPosition).setIsCheck(isCheck);
        for (SmallItem smallItem : groupitems.get(groupPosition).getItems()) {
            smallItem.setIsCheck(isCheck);
        }
        cleanAdapter.notifyDataSetChanged();
        updateSize();
    }


    /**
     * Toggles one entry and then derives the group's checkbox: it is checked only when every entry
     * in the group is checked. For example, with entries checked, unchecked, checked, the loop
     * stops at the second and the group becomes unchecked.
     */
    public void changeCleanItem(int groupPosition, int childPosition, boolean isCheck) {
        long cacheSize = groupitems.get(groupPosition).getItems().get(childPosition).getCacheSize();
        if (isCheck) {
            totaljunk += cacheSize;
        } else {
            totaljunk -= cacheSize;
        }
        groupitems.get(groupPosition).getItems().get(childPosition).setIsCheck(isCheck);

        boolean isAll = false;
        // isAll keeps the flag of the last entry visited and the loop breaks at the first
        // unchecked one. It ends true only if all are checked, and stays false for a group with no
        // entries.
        for (SmallItem smallItem : groupitems.get(groupPosition).getItems()) {
            isAll = smallItem.isCheck();
            if (!isAll) {
                break;
            }
        }
        if (isAll) {
            groupitems.get(groupPosition).setIsCheck(true);
        } else {
            groupitems.get(groupPosition).setIsCheck(false);
        }
        cleanAdapter.notifyDataSetChanged();
        updateSize();
    }

    /**
     * Rebuilds totaljunk from scratch by summing getCacheSize over checked entries in all groups.
     * Group flags are ignored.
     */
    private void updateSize() {
        totaljunk = 0;
        for (CollectItem collectItem : groupitems) {
            for (SmallItem smallItem : collectItem.getItems()) {
                if (smallItem.isCheck()) {
                    totaljunk += smallItem.getCacheSize();
                    // On the main thread, as when called from updateAdapter, runOnUiThread runs
                    // this at once. The raw byte count shown here is replaced by the formatted
                    // size from BoxTool.setSizeText below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvtotalcache.setText(totaljunk + "");
                        }
                    });

                }
            }
        }
        BoxTool.setSizeText(totaljunk, tvtotalcache, tvtype);
    }



    /**
     * Puts all four status rows (APKs, cache, downloads, large files) into their spinning state.
     * Each stage's completion handler swaps its row back to the static image.
     */
    private void startivloading() {
        rotateloadpak.setVisibility(View.VISIBLE);
        loading_apkimg.setVisibility(View.GONE);
        rotateloadcache.setVisibility(View.VISIBLE);
        loading_loadcache.setVisibility(View.GONE);
        rotateloaddownloadfiles.setVisibility(View.VISIBLE);
        loading_loadfiles.setVisibility(View.GONE);
        rotatelargefile.setVisibility(View.VISIBLE);
        loading_largefiles.setVisibility(View.GONE);

    }

    /**
     * First link of the chain. Each stage is started only from the previous stage's onPostExecute
     * callback, so the four AsyncTasks run one after another even though they use the shared
     * thread pool.
     */
    public void startScan() {
        ScanApkFiles scanApkFiles = new ScanApkFiles(this::onApkScanCompleted);
        scanApkFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Builds the obsolete-APK group. The group and its entries start checked, with entry type 0
     * and the file path set so deleteJunk removes them as files. An empty or null list adds no
     * group, but the next stage still starts.
     */
    public void onApkScanCompleted(List<File> apkFileList) {

        if (apkFileList != null && apkFileList.size() > 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setTitle(getString(R.string.obsolete_apk));
            collectItem.setIsCheck(true);
            collectItem.setType(0);

            List<SmallItem> smallItems = new ArrayList<>();
            long smalltotal = 0;
            for (File file : apkFileList) {
                // ScanApkFiles already keeps only names ending in ".apk", so every file passes
                // here. The check keeps non-APK files out if the list comes from elsewhere.
                if (file.getName().endsWith(".apk")){
                    smallItems.add(
                            new SmallItem(file.getName(), file.getName(),
                                    ContextCompat.getDrawable(this, R.drawable.ic_android_white_24dp),
                                    file.length(), 0, file.getPath(), true)
                    );
                    smalltotal += file.length();
                    // a1 ends holding the summed byte size of the APKs, e.g. "3500" for files of
                    // 1000 and 2500 bytes. onCacheScanCompleted later overwrites it with the cache
                    // total.
                    a1.setText(smalltotal+"");
                }
            }
            collectItem.setTotal(smalltotal);
            collectItem.setItems(smallItems);
            groupitems.add(collectItem);

        }
        rotateloadpak.setVisibility(View.GONE);
        loading_apkimg.setVisibility(View.VISIBLE);
        // Besides the APK row, this also switches the large-file row to its done image.
        // onLargeFileScanCompleted sets the same state again.
        rotatelargefile.setVisibility(View.GONE);
        loading_largefiles.setVisibility(View.VISIBLE);
        startCacheScan();
    }
    private void startCacheScan() {
        TaskScan scanSystemCache = new TaskScan(this::onCacheScanCompleted);
        scanSystemCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * total is TaskScan.mTotalSize, the sum of the cache sizes it kept. It replaces the APK figure
     * in a1 and the header, so until updateSize runs the header shows cache bytes alone. The group
     * is type 1, like its entries, and starts checked.
     */
    public void onCacheScanCompleted(long total, List<SmallItem> mItems) {
        a1.setText(total+"");
        BoxTool.setSizeText(total, tvtotalcache, tvtype);
        if (mItems.size()!=0){
            CollectItem collectItem = new CollectItem();
            collectItem.setTitle(getString(R.string.system_cache));
            collectItem.setTotal(total);
            collectItem.setIsCheck(true);
            collectItem.setType(1);
            collectItem.setItems(mItems);
            groupitems.add(collectItem);
        }
        rotateloadcache.setVisibility(View.GONE);
        loading_loadcache.setVisibility(View.VISIBLE);
        startDownloadScan();
    }
    public void startDownloadScan() {
        ScanDownLoadFiles scanDownloadFiles = new ScanDownLoadFiles(this::onDownloadScanCompleted);
        scanDownloadFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the downloads group from top-level files. The group and entries start unchecked, with
     * entry type 2 and the file path set. A null or empty array adds no group but still moves on
     * to the large-file stage.
     */
    public void onDownloadScanCompleted(File downloadfiles[]) {
        if (downloadfiles!=null&&downloadfiles.length>0){
            CollectItem collectItem = new CollectItem();
            collectItem.setTitle(getString(R.string.downloader_files));
            collectItem.setIsCheck(false);
            collectItem.setType(0);

            List<SmallItem> smallItems = new ArrayList<>();
            long smalltotal = 0;

            for (File file : downloadfiles) {
                smallItems.add(
                        new SmallItem(file.getName(), file.getName(),
                                ContextCompat.getDrawable(this, R.drawable.ic_android_white_24dp),
                                file.length(), 2, file.getPath(), false));
                smalltotal += file.length();
            }
            collectItem.setTotal(smalltotal);
            collectItem.setItems(smallItems);
            groupitems.add(collectItem);

        }
        rotateloaddownloadfiles.setVisibility(View.GONE);
        loading_loadfiles.setVisibility(View.VISIBLE);
        startLargeFileScan();
    }

    private void startLargeFileScan() {
        ScanLargeFiles scanLargeFiles = new ScanLargeFiles(this::onLargeFileScanCompleted);
        scanLargeFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Receives largeFiles itself. Large files are type 3 and start unchecked.
     */
    public void onLargeFileScanCompleted(List<File> files) {
        // files is the largeFiles field itself, never null here, because ScanLargeFiles only calls
        // back with a non-null list.
        if (files.size() != 0) {
            CollectItem collectItem = new CollectItem();
            collectItem.setTitle(getString(R.string.large_files));
            collectItem.setIsCheck(false);
            collectItem.setType(0);
            List<SmallItem> smallItems = new ArrayList<>();
            long total = 0;
            for (File file : files) {
                smallItems.add(
                        new SmallItem(file.getName(), file.getName(),
                                ContextCompat.getDrawable(this, R.drawable.ic_android_white_24dp),
                                file.length(), 3, file.getPath(), false)
                );
                total += file.length();
            }
            collectItem.setItems(smallItems);
            collectItem.setTotal(total);
            groupitems.add(collectItem);
        }
        rotatelargefile.setVisibility(View.GONE);
        loading_largefiles.setVisibility(View.VISIBLE);
        updateAdapter();
    }

    /**
     * Last step of the chain. updateSize runs first, so the header shows the sum of the entries
     * checked by default, those from the APK and cache groups. With groups found, each group is
     * toggled; fresh groups start collapsed, so they all expand. With none, a toast is shown, the
     * result screen opens and the activity finishes.
     */
    private void updateAdapter() {
        updateSize();
        if (groupitems.size() != 0) {
            for (int i = 0; i < groupitems.size(); i++) {
                if (recyclerview.isGroupExpanded(i)) {
                    recyclerview.collapseAnimation(i);
                } else {
                    recyclerview.expandAnimation(i);
                }
            }
            YoYo.with(Techniques.FadeInUp).duration(1000).playOn(recyclerview);
            tvnojunk.setVisibility(View.GONE);
            tvPkgName.setText(getString(R.string.junk_txt));
            tvcleanup.setVisibility(View.VISIBLE);
            rvclean.setVisibility(View.VISIBLE);
            cleanAdapter.notifyDataSetChanged();
        } else {
            recyclerview.setVisibility(View.GONE);
            tvcleanup.setVisibility(View.GONE);
            rvclean.setVisibility(View.GONE);
            tvnojunk.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.no_junk), Toast.LENGTH_LONG).show();
            openScreenResult(Arranges.FUNCTION.JUNK_FILES);
            finish();

        }
        // These lines run after either branch. finish() only asks for the activity to close, so
        // they also run in the empty case.
        lottieanimation.setVisibility(View.GONE);
        rvscanning.setVisibility(View.GONE);
        viewloader.setVisibility(View.GONE);
        tvcleanup.setVisibility(View.VISIBLE);
        rvclean.setVisibility(View.VISIBLE);
        try {
            // Zero-duration effects put the header texts straight into their end state: size and
            // unit shown, package line hidden.
            YoYo.with(Techniques.FadeIn).duration(0).playOn(tvtotalcache);
            YoYo.with(Techniques.FadeIn).duration(0).playOn(tvtype);
            YoYo.with(Techniques.FadeOut).duration(0).playOn(tvPkgName);
        } catch (Exception e){}
        isExit = true;
    }
    /**
     * Plays the cleanup animation over the selected entries and deletes them only in its onStop
     * callback. Files therefore stay on disk until the animation finishes, and exceptions from
     * deleteJunk are swallowed.
     */
    public void startCleanAnimation(List<SmallItem> listItem) {
        junkfilecleanup.startAnimationClean(listItem, 100, new com.software.update.phoneupdate.junkfile.lister.Animation() {
            @Override
            public void onStop() {
                try {
                    deleteJunk(listItem);
                } catch (Exception e){}

            }
        });
    }

    /**
     * Deletes entries in list order. Type 1 entries, the app caches with no path, are cleared by
     * package name through the hidden PackageManager method. The package is then recorded with
     * SelectUtils.setTimePkgCleanCache, whether or not the reflective call failed. All other types
     * are removed as files by path. After the last entry it opens the result screen and finishes;
     * an empty list returns without doing so.
     */
    public void deleteJunk(List<SmallItem> listItem) {
        if (listItem.size() == 0) {
            return;
        } else {
            try {
                for (int i = 0; i < listItem.size(); i++) {

                    SmallItem item = listItem.get(i);
                    if (item.getType() == 1) {
                        PackageManager packageManager = getPackageManager();
                        try {
                            // Hidden PackageManager API, reached through reflection
                            Method method = getPackageManager().getClass().getMethod("deleteApplicationCacheFiles",
                                    String.class, IPackageDataObserver.class);
                            method.invoke(packageManager, item.getPackageName(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SelectUtils.setTimePkgCleanCache(item.getPackageName());
                    } else {
                        try {
                            // File.delete() returns false instead of throwing, so exists() is
                            // checked after each attempt. The canonical path is tried next, for
                            // paths that reach the file through a symbolic link.
                            File file = new File(item.getPath());
                            file.delete();
                            if (file.exists()) {
                                file.getCanonicalFile().delete();
                                if (file.exists()) {
                                    // Context.deleteFile removes a file with this name from the
                                    // app's private files directory, not from the entry's original
                                    // location.
                                    deleteFile(file.getName());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Reached only on the last index, so the result screen opens once, after every
                    // entry has been processed. break leaves the loop right after finish() is
                    // requested.
                    if (i == listItem.size() - 1) {
                        openScreenResult(Arranges.FUNCTION.JUNK_FILES);
                        finish();
                        break;
                    }

                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Gathers checked entries from all groups in group order. Group-level flags are not read, and
     * an empty selection shows a toast instead of starting the animation.
     */
    public void cleanup() {
        List<SmallItem> listItem = new ArrayList<>();
        for (CollectItem collectItem : groupitems) {
            for (SmallItem smallItem : collectItem.getItems()) {
                if (smallItem.isCheck()) {
                    listItem.add(smallItem);
                }
            }
        }
        if (!listItem.isEmpty()) {
            startCleanAnimation(listItem);
        } else {
            Toast.makeText(this, getString(R.string.selcet_file_to_clean), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row for the given content URI. Returns null
     * when there is no row or reading the column throws.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
        } catch (Exception e) {

        }
        cursor.close();
        return res;
    }

    /**
     * Returns null for a null URI. Uses the activity-managed managedQuery, and falls back to the
     * URI's own path when the query yields no cursor.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        } else
            return uri.getPath();
    }

    /**
     * Same DATA lookup through managedQuery, without the fallback: returns null when the query
     * yields no cursor.
     */
    public String getPathfromuri(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);

        if (cursor != null) {

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);

        }


        return res;
    }

    /**
     * Background scan of app caches. For each package with a launcher activity it reads the cache
     * size and keeps packages whose cache exceeds 100 KB and which SelectUtils.isCleanCache
     * allows. The kept list is sorted and passed, with its summed size, to the listener.
     */
    private class TaskScan extends AsyncTask<Void, String, List<SmallItem>> {
        private OnActionListener mOnActionListener;
        /**
         * Running sum of kept cache sizes. addPackage adds to it on the worker thread, or on API
         * 25 and below from the stats observer callback. onPostExecute reads it.
         */
        private long mTotalSize;

        public TaskScan(OnActionListener listener) {
            mOnActionListener = listener;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] is a package name from publishProgress. Its length is added to scan, so a
            // 15-character name raises the shown figure by 15.
            if (!TextUtils.isEmpty(values[0])) {
                tvPkgName.setText(getResources().getString(R.string.scanningonly) + " " + values[0]);
                // onProgressUpdate already runs on the main thread, so this Runnable runs
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scan = scan + values[0].length();
                        tvtotalcache.setText(Const.formatonly(scan));
                    }
                });
            }
        }

        @Override
        public List<SmallItem> doInBackground(Void... params) {
            // Hidden PackageManager API used below Android 8.0
            Method mGetPackageSizeInfoMethod = null;
            try {
                mGetPackageSizeInfoMethod = getPackageManager().getClass().getMethod(
                        "getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }


            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);

            final List<SmallItem> apps = new ArrayList<>();
            final Set<String> seen = new HashSet<>();
            // Only packages with a launcher activity are examined. A package with several launcher
            // activities is visited once, at its first activity.
            for (final ResolveInfo pkg : pkgAppsList) {
                // Set.add returns false for a package already seen, which skips its later launcher
                // activities.
                if (!seen.add(pkg.activityInfo.packageName)) {
                    continue;
                }

                // API 26 (O) and later read cache sizes through StorageStatsManager. API 25 and
                // below go through the reflective getPackageSizeInfo, whose observer callback
                // calls addPackage on a binder thread; the scan waits for it before moving on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StorageStatsManager storageStatsManager = (StorageStatsManager) getSystemService(Context.STORAGE_STATS_SERVICE);
                    try {
                        ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pkg.activityInfo.packageName, 0);
                        StorageStats storageStats = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                        addPackage(apps, storageStats.getCacheBytes(), pkg.activityInfo.packageName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        final CountDownLatch done = new CountDownLatch(1);
                        mGetPackageSizeInfoMethod.invoke(getPackageManager(), pkg.activityInfo.packageName, new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                                addPackage(apps, pStats.cacheSize, pkg.activityInfo.packageName);
                                done.countDown();
                            }
                        });
                        // Blocks this worker until the observer calls countDown. Each package's
                        // addPackage call is thus finished before the next package is queried, and
                        // apps is never appended to by two callbacks at once.
                        done.await();
                    } catch (IllegalAccessException | InvocationTargetException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Published after the size query for each package, whether or not it was kept.
                publishProgress(pkg.activityInfo.packageName);
            }
            return apps;
        }

        @Override
        public void onPostExecute(List<SmallItem> items) {
            // Sorted with the JunkFileFilter.INSTANCE comparator before the list reaches the
            // adapter.
            Collections.sort(items, JunkFileFilter.INSTANCE);
            if (mOnActionListener != null) {
                mOnActionListener.onScanCompleted(mTotalSize, items);
            }
        }

        /**
         * 102400 bytes is 100 × 1024, i.e. 100 KB. A cache of 50,000 bytes is skipped, while one
         * of 200,000 bytes is kept and added to mTotalSize if SelectUtils.isCleanCache allows it.
         * Packages that cannot be resolved are skipped through the NameNotFoundException catch.
         */
        public void addPackage(List<SmallItem> apps, long cacheSize, String pkgName) {
            PackageManager packageManager = getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                if (cacheSize > 102400L) {
                    if (!SelectUtils.isCleanCache(pkgName)) {
                        return;
                    }
                    mTotalSize += cacheSize;
                    // Type 1 marks an app-cache entry with a null path. deleteJunk handles
                    // type 1 by package name, not by file.
                    apps.add(new SmallItem(pkgName, packageManager.getApplicationLabel(applicationInfo).toString(),
                            applicationInfo.loadIcon(packageManager), cacheSize, 1, null, true));

                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completion callback for ScanLargeFiles, met by onLargeFileScanCompleted through a method
     * reference.
     */
    public interface OnScanLargeFiles {
        void onScanCompleted(List<File> files);
    }


    /**
     * Background walk of external storage for large files. Progress shows each visited path, and
     * the result is the shared largeFiles list.
     */
    private class ScanLargeFiles extends AsyncTask<Void, String, List<File>> {
        private OnScanLargeFiles mOnScanLargeFilesListener;

        public ScanLargeFiles(OnScanLargeFiles listener) {
            mOnScanLargeFilesListener = listener;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                tvPkgName.setText(getResources().getString(R.string.scanningonly) + " " + values[0]);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scan = scan + values[0].length();
                        tvtotalcache.setText(Const.formatonly(scan));
                    }
                });
            }
        }

        @Override
        public List<File> doInBackground(Void[] objects) {
            // Starts at the external storage root with isParent true. Only that top-level call
            // pauses between entries; recursive calls pass false.
            return getfile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()), true);
        }

        @Override
        public void onPostExecute(List<File> items) {
            if (items != null) {
                if (mOnScanLargeFilesListener != null) {
                    mOnScanLargeFilesListener.onScanCompleted(items);
                }
            }
        }

        /**
         * Walks external storage depth-first and collects files of at least 10 MB that are not
         * APKs. Every call appends to the activity field largeFiles and returns that same list,
         * so recursive results need no merging, and a second scan would append to the entries of
         * the first.
         */
        public ArrayList<File> getfile(File dir, boolean isParent) {
            try {
                File listFile[] = dir.listFiles();
                if (listFile != null && listFile.length > 0) {
                    for (final File file : listFile) {
                        // Every entry visited, file or directory, is published as progress, so the
                        // on-screen path keeps changing throughout the walk.
                        publishProgress(file.getPath());
                        // Directories named like the standard Downloads folder are not descended
                        // into at any depth. Their files belong to the downloads stage.
                        if (file.isDirectory()&&!(file.getName().equals(Environment.DIRECTORY_DOWNLOADS))) {
                            getfile(file, false);
                        } else {
                            // Integer division rounds down: 10,485,759 bytes gives 9 and is left
                            // out, 10,485,760 gives 10 and is kept. APK files are left out at any
                            // size.
                            long byteToMB = file.length() / 1024 / 1024;
                            if (byteToMB >= 10&&!file.getName().endsWith(".apk")) {
                                // Runs on the worker thread. totaljunk is recomputed by updateSize
                                // in updateAdapter, so this addition is overwritten there.
                                addToTotalJunk(file.length());
                                largeFiles.add(file);
                            }
                        }
                        if (isParent) {
                            try {
                                // A 100 ms pause per top-level entry only. Entries inside
                                // subfolders are walked without pausing.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }

            return largeFiles;
        }
    }

    /**
     * Completion callback for TaskScan, met by onCacheScanCompleted: the summed size of the kept
     * caches and their sorted entries.
     */
    public interface OnActionListener {
        void onScanCompleted(long totalSize, List<SmallItem> items);
    }

    /**
     * Lists regular files directly inside the public Downloads directory, publishing each path
     * with a 100 ms pause between files. Twenty files, for example, take at least two seconds.
     */
    private class ScanDownLoadFiles extends AsyncTask<Void, String, File[]> {
        private OnScanDownloadFiles mOnScanDownloadFilesListener;

        public ScanDownLoadFiles(OnScanDownloadFiles listener) {
            mOnScanDownloadFilesListener = listener;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                tvPkgName.setText(getResources().getString(R.string.scanningonly) + " " + values[0]);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scan = scan + values[0].length();
                        tvtotalcache.setText(Const.formatonly(scan));
                    }
                });
            }
        }

        @Override
        public File[] doInBackground(Void[] objects) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Only the top-level files of the public Downloads directory are returned,
            // directories left out. A missing or unreadable directory yields null, which
            // onDownloadScanCompleted treats as empty.
            File[] downloadfiles = file.listFiles(File::isFile);
            if (downloadfiles != null && downloadfiles.length != 0) {
                int length = downloadfiles.length;
                for (int i = 0; i < length; i++) {
                    publishProgress(downloadfiles[i].getPath());
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            return downloadfiles;
        }

        @Override
        public void onPostExecute(File[] files) {
            // The array is passed on even when null, so onDownloadScanCompleted must, and does,
            // check for null.
            if (mOnScanDownloadFilesListener != null) {
                mOnScanDownloadFilesListener.onScanCompleted(files);
            }

        }
    }

    /**
     * Completion callback for ScanDownLoadFiles, met by onDownloadScanCompleted.
     */
    public interface OnScanDownloadFiles {
        void onScanCompleted(File[] files);
    }

    /**
     * Scans only the top-level entries of external storage, not subfolders, and keeps names ending
     * in ".apk". It pauses 100 ms after each entry.
     */
    private class ScanApkFiles extends AsyncTask<Void, String, List<File>> {
        private OnScanApkFile mOnScanApkFileListener;

        public ScanApkFiles(OnScanApkFile listener) {
            mOnScanApkFileListener = listener;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (values != null && !TextUtils.isEmpty(values[0])) {
                tvPkgName.setText(getResources().getString(R.string.scanningonly) + " " + values[0]);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other stages, this sets scan to the latest name's length
                        // instead of adding to it. The later stages accumulate onto whatever value
                        // this leaves.
                        tvtotalcache.setText(Const.formatonly(values[0].length()));
                        scan = values[0].length();
                    }
                });
            }
        }

        @Override
        public List<File> doInBackground(Void[] objects) {
            List<File> apkFileList = new ArrayList<>();
            File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (final File file : files) {
                    // Publishes the bare name, not the full path, so the progress figure counts
                    // name lengths only.
                    publishProgress(file.getName());
                    if (file.getName().endsWith(".apk")) {
                        apkFileList.add(file);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return apkFileList;
        }

        @Override
        public void onPostExecute(List<File> items) {
            if (mOnScanApkFileListener != null) {
                mOnScanApkFileListener.onScanCompleted(items);
            }
        }
    }

    /**
     * Completion callback for ScanApkFiles, met by onApkScanCompleted.
     */
    public interface OnScanApkFile {
        void onScanCompleted(List<File> apkFileList);
    }

    /**
     * Called from the large-file walk on a background thread. updateSize recomputes totaljunk on
     * the main thread after the walk ends.
     */
    private void addToTotalJunk(long length) {
        totaljunk = length + totaljunk;

    }
}
