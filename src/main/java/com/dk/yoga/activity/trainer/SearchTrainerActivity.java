/*
 * Provides one search screen for five kinds of content: stores, group courses, teacher courses,
 * coaches and videos. The kind is chosen by an int extra under REQUEST_TYPE_KEY. initView picks
 * the field hint and the result adapter for that type. History is kept per type in the cache file
 * "search_record" + type + ".txt"; it is loaded when the screen opens and saved after each search.
 * search() sends the keyword to a controller call for the type and switches the view between the
 * history list, the result list and a no-result view. Any StoresSelectEvent closes the screen.
 */
package com.dk.yoga.activity.trainer;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.group.GroupFindCouseAdapter;
import com.dk.yoga.adapter.couse.teacherclass.TeacherClassListAdapter;
import com.dk.yoga.adapter.couse.video.VideoCouseListAdapter;
import com.dk.yoga.adapter.stores.SelectStoresAdapter;
import com.dk.yoga.adapter.trainer.PersonalTrainerAdapter;
import com.dk.yoga.adapter.trainer.SearchRecordAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.bo.SearchRecordBO;
import com.dk.yoga.bo.VideoCouseBO;
import com.dk.yoga.controller.SearchController;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.databinding.ActivitySearchTrainerBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.CacheUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTrainerActivity extends BaseActivity<ActivitySearchTrainerBinding> {
    public static final String REQUEST_TYPE_KEY = "request_type_key";
    /**
     * 选择门店
     */
    public static final int REQUEST_SEARCH_STORES = 1;
    /**
     * 课程
     */
    public static final int REQUEST_SEARCH_GROUP_COUSE = 2;
    /**
     * 名师课程
     */
    public static final int REQUEST_SEARCH_JPB = 3;

    /**
     * 教练
     */
    public static final int REQUEST_SEARCH_COACH = 4;
    /**
     * 视频
     */
    public static final int REQUEST_SEARCH_VIDEO = 5;
    /**
     * Store uuid that scopes the coach, course and teacher-class searches; it comes from the
     * "store_id_key" extra, or else from the recommended store.
     */
    private String storeId;
    /**
     * Result adapter for the current type; search() attaches it to rvSearchData after starting
     * each request.
     */
    private BaseAdapter baseAdapter;
    private SearchController searchController;
    private SearchRecordAdapter searchRecordAdapter;
    private int request_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_trainer;
    }

    @Override
    protected String getTitleName() {
        return "搜索";
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecord.setLayoutManager(linearLayoutManager);
        binding.rvRecord.setNestedScrollingEnabled(false);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);
        searchLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSearchData.setLayoutManager(searchLayoutManager);
        // A missing extra reads as 0, which the default branch treats like the coach case, keeping
        // the layout's own hint.
        request_type = getIntent().getIntExtra(REQUEST_TYPE_KEY, 0);
        switch (request_type) {
            case REQUEST_SEARCH_COACH:
            default:
                baseAdapter = new PersonalTrainerAdapter();
                break;
            case REQUEST_SEARCH_STORES:
                binding.edInputSearchContent.setHint("搜索门店");
                baseAdapter = new SelectStoresAdapter();
                // Only the store search changes the content background, to a light grey.
                binding.llContent.setBackgroundColor(Color.parseColor("#F6F6F6"));
                break;
            case REQUEST_SEARCH_GROUP_COUSE:
                binding.edInputSearchContent.setHint("查找课程、教练");
                baseAdapter = new GroupFindCouseAdapter();
                break;
            case REQUEST_SEARCH_JPB:
                binding.edInputSearchContent.setHint("搜索名师课程");
                baseAdapter = new TeacherClassListAdapter();
                break;
            case REQUEST_SEARCH_VIDEO:
                binding.edInputSearchContent.setHint("搜索视频");
                baseAdapter = new VideoCouseListAdapter();
                break;
        }
        searchRecordAdapter = new SearchRecordAdapter();
        binding.rvRecord.setAdapter(searchRecordAdapter);
    }

    @Override
    protected void onClick() {
        binding.edInputSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input shows a toast instead. Otherwise the keyboard
                // closes, the raw text is searched, the trimmed keyword is added to the history
                // with the current type, and the history is saved.
                if (!TextUtils.isEmpty(binding.edInputSearchContent.getText().toString().trim())) {
                    closeKeyBoard(binding.edInputSearchContent);
                    search(binding.edInputSearchContent.getText().toString());
                    searchRecordAdapter.addItemKeyWord(SearchRecordBO.builder()
                            .keyWord(binding.edInputSearchContent.getText().toString().trim())
                            .type(request_type)
                            .build());
                    saveRecord();
                } else {
                    ToastUtils.toastMessage("请输入搜素内容");
                }
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });

        binding.edInputSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the field is emptied, the results are cleared and the history is shown
                // again, so the screen goes back to its starting state.
                if (TextUtils.isEmpty(binding.edInputSearchContent.getText().toString())) {
                    goneNotDataView();
                    binding.llRecordContent.setVisibility(View.VISIBLE);
                    binding.rvRecord.setVisibility(View.VISIBLE);
                    baseAdapter.update(new ArrayList<>());
                }
            }
        });
        // 删除历史搜索
        binding.ivDelectSearchRecord.setOnClickListener(v -> {
            // The type's history file is overwritten with an empty string on a background thread,
            // while the list on screen is cleared at once.
            Thread thread = new Thread(() -> {
                try {
                    CacheUtils.saveCache("search_record" + request_type + ".txt"
                            , "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            thread.start();
            searchRecordAdapter.update(new ArrayList<>());
        });

        binding.ivClearSearch.setOnClickListener(v -> {
            binding.edInputSearchContent.setText("");
            baseAdapter.update(new ArrayList<>());
        });
        // Tapping a history entry puts it in the field and runs the search. It then saves the
        // current list as it is, without adding the keyword again.
        searchRecordAdapter.setItemClickInterface(itemKey -> {
            binding.edInputSearchContent.setText(itemKey);
            binding.llRecordContent.setVisibility(View.GONE);
            search(itemKey);
            saveRecord();

        });
    }

    @Override
    protected void initData() {
        searchController = new SearchController();
        storeId = getIntent().getExtras().getString("store_id_key");
        if (TextUtils.isEmpty(storeId)) {
            storeId = MMKVManager.getRecommendStores().getUuid();
        }
        getSearchRecord();

    }

    /**
     * 获取搜索记录
     */
    private void getSearchRecord() {
        // Loads the history for the current type and keeps only the first 10 entries; with 15
        // stored, entries 0 to 9 are shown.
        searchController.searchRecordList(request_type)
                .map(searchRecordBOS -> {
                    if (searchRecordBOS.size() > 10) {
                        return searchRecordBOS.subList(0, 10);
                    } else {
                        return searchRecordBOS;
                    }
                })
                .doOnNext(searchRecordBOS -> {
                    searchRecordAdapter.update(searchRecordBOS);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 搜索
     */
    private void search(String key) {

        // In every branch an empty result shows the no-result view, and a non-empty one hides the
        // history and shows the results. The coach, store and video branches also pass an empty
        // list to the adapter, while the course and teacher-class branches update it only when
        // there are results.
        switch (request_type) {
            case REQUEST_SEARCH_COACH:
                //教练
                searchController.storesTeachers(storeId, key)
                        .compose(bindToLife())
                        .doOnNext(storeItemModels -> {
                            if (storeItemModels.isEmpty()) {
                                showNotSearchView();
                            } else {
                                goneNotDataView();
                                binding.llRecordContent.setVisibility(View.GONE);
                                binding.rvSearchData.setVisibility(View.VISIBLE);
                            }
                            baseAdapter.update(storeItemModels);
                        })
                        .subscribe(new EmptyObserver<>());
                break;
            case REQUEST_SEARCH_STORES:
                // Store search sends only the keyword, not storeId.
                searchController.searchStores(key)
                        .doOnNext(storeItemModels -> {
                            if (storeItemModels.isEmpty()) {
                                showNotSearchView();
                            } else {
                                goneNotDataView();
                                binding.llRecordContent.setVisibility(View.GONE);
                                binding.rvSearchData.setVisibility(View.VISIBLE);
                            }
                            baseAdapter.update(storeItemModels);
                        })
                        .doOnError(throwable -> {
                            showNotSearchView();
                        })
                        .subscribe(new EmptyObserver<>());
                break;
            case REQUEST_SEARCH_GROUP_COUSE:
                binding.edInputSearchContent.setHint("查找课程、教练");
                // This branch builds a new GroupFindCouseAdapter on each search, and that adapter
                // is the one attached at the end of search().
                baseAdapter = new GroupFindCouseAdapter();
                searchController.searchCouse(key, storeId)
                        .doOnNext(storeItemModels -> {
                            if (storeItemModels.isEmpty()) {
                                showNotSearchView();
                            } else {
                                goneNotDataView();
                                binding.llRecordContent.setVisibility(View.GONE);
                                binding.rvSearchData.setVisibility(View.VISIBLE);
                                baseAdapter.update(storeItemModels);
                            }
                        })
                        .doOnError(throwable -> {
                            showNotSearchView();
                        })
                        .subscribe(new EmptyObserver<>());
                break;
            case REQUEST_SEARCH_JPB:
                // Asks for page 1 of teacher courses in this store, passing the user uuid only
                // when a user is logged in.
                new TeacherClassController().getTeacherClassList(1
                                , storeId
                                , MMKVManager.isLogin() ? MMKVManager.getUserInfo().getUser_uuid() : ""
                                , key)
                        .doOnNext(jpbCouseBOS -> {
                            if (jpbCouseBOS.isEmpty()) {
                                showNotSearchView();
                            } else {
                                goneNotDataView();
                                binding.llRecordContent.setVisibility(View.GONE);
                                binding.rvSearchData.setVisibility(View.VISIBLE);
                                baseAdapter.update(jpbCouseBOS);
                            }
                        })
                        .doOnError(throwable -> {
                            showNotSearchView();
                        })
                        .subscribe(new EmptyObserver<>());
                break;
            case REQUEST_SEARCH_VIDEO:
                // 视频
                searchController.videoCouseList(VideoCouseBO.builder()
                                .is_pay("")
                                .page_index(1)
                                .sort(0)
                                .page_size(500)
                                .name(key)
                                .build())
                        .compose(bindToLife())
                        .compose(bindToLife())
                        .doOnNext(videoCouseBOS -> {
                            if (videoCouseBOS.isEmpty()) {
                                showNotSearchView();
                            } else {
                                goneNotDataView();
                                binding.llRecordContent.setVisibility(View.GONE);
                                binding.rvSearchData.setVisibility(View.VISIBLE);
                            }
                            baseAdapter.update(videoCouseBOS);
                        })
                        .subscribe(new EmptyObserver<>());
                break;
        }

        // Attached after the request starts, so the adapter shown is whichever one baseAdapter
        // holds at this point, including the course branch's new one.
        binding.rvSearchData.setAdapter(baseAdapter);
    }


    /**
     * Writes the adapter's keyword list as JSON to the current type's file on the calling thread;
     * an IOException is printed and otherwise ignored.
     */
    private void saveRecord() {
        try {
            CacheUtils.saveCache("search_record" + request_type + ".txt"
                    , new Gson().toJson(searchRecordAdapter.getStringList()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Along with the base no-result view, hides the results, the history list and its container,
     * so none of them shows behind the no-result view.
     */
    private void showNotSearchView() {
        showNotSearch();
        binding.rvSearchData.setVisibility(View.GONE);
        binding.rvRecord.setVisibility(View.GONE);
        binding.llRecordContent.setVisibility(View.GONE);
    }

    public void closeKeyBoard(EditText ed) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent storesSelectEvent) {
        // A store selection event closes this screen whatever the search type.
        finish();
    }
}
