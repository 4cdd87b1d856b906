/*
 * Keeps a JSON log of refused permissions in the cache file permissions.txt, each entry holding a
 * permission name and the time it was last refused, and uses it to hold back repeat requests.
 * refusedPermissions merges newly refused names into the log, re-stamping known ones and appending
 * unknown ones, then writes the whole log back on an io thread. checkPermissions reads the same
 * log and passes to the emitter only the permissions never refused or refused more than a day ago.
 * Both methods treat a log that is missing or fails to read as empty.
 */
package com.dk.yoga.util;

import android.text.TextUtils;

import com.dk.yoga.bo.RefusedPermissonsBO;
import com.dk.yoga.rxjava.EmptyObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public class PermissionsUtils {

    /**
     * Both methods read and write this same file through CacheUtils, so its JSON layout is the
     * list of RefusedPermissonsBO they share.
     */
    private static final String PERMISSIONS_TXT = "permissions.txt";

    /**
     * Only the file read and parse happen on the caller's thread; the merge, serialisation and
     * save run on Schedulers.io(), and the method returns without waiting for the save to finish.
     */
    public static void refusedPermissions(List<String> refusedPermissions) {
        try {
            String refusedPermissonLog = CacheUtils.getCache(PERMISSIONS_TXT);
            List<RefusedPermissonsBO> refusedPermissonsBOS = new Gson().fromJson(refusedPermissonLog, new TypeToken<List<RefusedPermissonsBO>>() {
            }.getType());
            if (refusedPermissonsBOS != null) {
                // Two phases: the map re-stamps entries whose name is in refusedPermissions, then
                // the flatMap appends entries for names not yet logged. Example: log [CAMERA@t0,
                // STORAGE@t0] and refusal [CAMERA, LOCATION] at t1 give [CAMERA@t1, STORAGE@t0,
                // LOCATION@t1].
                Observable.fromIterable(refusedPermissonsBOS)
                        .map(new Function<RefusedPermissonsBO, RefusedPermissonsBO>() {
                    @Override
                    public RefusedPermissonsBO apply(RefusedPermissonsBO refusedPermissonsBO) throws Exception {
                        // All logged entries are kept; only those named in this refusal are
                        // re-stamped.
                        if (refusedPermissions.contains(refusedPermissonsBO.getPermissons())) {
                            refusedPermissonsBO.setRefusedTime(System.currentTimeMillis());
                        }
                        return refusedPermissonsBO;
                    }
                }).toList()
                        .toObservable()
                        .flatMap(new Function<List<RefusedPermissonsBO>, Observable<List<RefusedPermissonsBO>>>() {
                            @Override
                            public Observable<List<RefusedPermissonsBO>> apply(List<RefusedPermissonsBO> refusedPermissonsBOS1) throws Exception {
                                // The filter compares against the re-stamped full log, so only
                                // names absent from it pass; repeated names within
                                // refusedPermissions itself are not merged and each one becomes
                                // its own entry.
                                return Observable.fromIterable(refusedPermissions)
                                        .filter(new Predicate<String>() {
                                            @Override
                                            public boolean test(String s) throws Exception {
                                                for (RefusedPermissonsBO refusedPermissonsBO : refusedPermissonsBOS1) {
                                                    if (TextUtils.equals(refusedPermissonsBO.getPermissons(), s)) {
                                                        return false;
                                                    }
                                                }
                                                return true;
                                            }
                                        })
                                        .map(new Function<String, RefusedPermissonsBO>() {
                                            @Override
                                            public RefusedPermissonsBO apply(String s) throws Exception {
                                                return RefusedPermissonsBO.builder().permissons(s).refusedTime(System.currentTimeMillis()).build();
                                            }
                                        }).toList().toObservable()
                                        .map(new Function<List<RefusedPermissonsBO>, List<RefusedPermissonsBO>>() {
                                            @Override
                                            public List<RefusedPermissonsBO> apply(List<RefusedPermissonsBO> refusedPermissonsBOS2) throws Exception {
                                                // Appends the new entries to the merged list in
                                                // place and emits that list, so the whole log, not
                                                // just the additions, is serialised and saved.
                                                refusedPermissonsBOS1.addAll(refusedPermissonsBOS2);
                                                return refusedPermissonsBOS1;
                                            }
                                        });

                            }
                        }).map(new Function<List<RefusedPermissonsBO>, String>() {
                    @Override
                    public String apply(List<RefusedPermissonsBO> refusedPermissonsBOS1) throws Exception {
                        return new Gson().toJson(refusedPermissonsBOS1);
                    }
                }).doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // Overwrites the file with the full merged log; because this runs in
                        // doOnNext, the write happens on the io thread before the result reaches
                        // the subscriber.
                        CacheUtils.saveCache(PERMISSIONS_TXT, s);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyObserver<>());
            } else {
                // The parse gives null when there is no usable log, as Gson does for empty text,
                // so a fresh log holding only this refusal is written, each entry stamped with the
                // current time.
                Observable.fromIterable(refusedPermissions)
                        .map(new Function<String, RefusedPermissonsBO>() {
                            @Override
                            public RefusedPermissonsBO apply(String s) throws Exception {
                                return RefusedPermissonsBO.builder().permissons(s).refusedTime(System.currentTimeMillis()).build();
                            }
                        }).toList().toObservable()
                        .map(new Function<List<RefusedPermissonsBO>, String>() {
                            @Override
                            public String apply(List<RefusedPermissonsBO> refusedPermissonsBOS) throws Exception {
                                return new Gson().toJson(refusedPermissonsBOS);
                            }
                        }).doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        CacheUtils.saveCache(PERMISSIONS_TXT, s);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyObserver<>());
            }
        } catch (IOException e) {
            // A read failure takes the same fresh-log path as the null case and replaces whatever
            // the file held; the stack trace is printed after the write has been scheduled, not
            // after it completes.
            Observable.fromIterable(refusedPermissions)
                    .map(new Function<String, RefusedPermissonsBO>() {
                        @Override
                        public RefusedPermissonsBO apply(String s) throws Exception {
                            return RefusedPermissonsBO.builder().permissons(s).refusedTime(System.currentTimeMillis()).build();
                        }
                    }).toList().toObservable()
                    .map(new Function<List<RefusedPermissonsBO>, String>() {
                        @Override
                        public String apply(List<RefusedPermissonsBO> refusedPermissonsBOS) throws Exception {
                            return new Gson().toJson(refusedPermissonsBOS);
                        }
                    }).doOnNext(new Consumer<String>() {
                @Override
                public void accept(String s) throws Throwable {
                    CacheUtils.saveCache(PERMISSIONS_TXT, s);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyObserver<>());
            e.printStackTrace();
        }


    }

    /**
     * Each path sends one array to the emitter: the early returns and the read-failure case send
     * the full list synchronously, while the filtered path sends it later on the main thread after
     * filtering on io.
     */
    public static void checkPermissions(List<String> permissions, Emitter<String[]> emitter) {
        try {
            String refusedPermissonLog = CacheUtils.getCache(PERMISSIONS_TXT);
            if (TextUtils.isEmpty(refusedPermissonLog)) {
                emitter.onNext(permissions.toArray(new String[permissions.size()]));
                return;
            }
            List<RefusedPermissonsBO> refusedPermissonsBOS = new Gson().fromJson(refusedPermissonLog, new TypeToken<List<RefusedPermissonsBO>>() {
            }.getType());
            if (refusedPermissonsBOS == null || refusedPermissonsBOS.isEmpty()) {
                emitter.onNext(permissions.toArray(new String[permissions.size()]));
                return;
            }
            // 被拒绝超过一天的权限才重新申请
            Observable.fromIterable(permissions).filter(new Predicate<String>() {
                @Override
                public boolean test(String s) throws Exception {
                    for (RefusedPermissonsBO refusedPermissonsBO : refusedPermissonsBOS) {
                        if (TextUtils.equals(s, refusedPermissonsBO.getPermissons())) {
                            // Only the first log entry with a matching name decides, and a name
                            // with no entry passes. Example: a refusal 23 hours ago gives
                            // 82,800,000 ms, not above 86,400,000, so that permission is held
                            // back; after 24 hours it passes again.
                            return (System.currentTimeMillis() - refusedPermissonsBO.getRefusedTime()) > 24 * 60 * 60 * 1000;
                        }
                    }

                    return true;
                }
            })
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<List<String>, String[]>() {
                        @Override
                        public String[] apply(List<String> list) throws Exception {
                            // If every permission is held back, this yields an empty array that is
                            // still sent to the emitter, so callers must handle a request for zero
                            // permissions.
                            return list.toArray(new String[list.size()]);
                        }
                    })
                    .doOnNext(new Consumer<String[]>() {
                        @Override
                        public void accept(String[] strings) throws Throwable {
                            emitter.onNext(strings);
                        }
                    }).subscribe(new EmptyObserver<>());
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure every permission is sent, the same result as having no log at all.
            emitter.onNext(permissions.toArray(new String[permissions.size()]));
        }
    }

}
