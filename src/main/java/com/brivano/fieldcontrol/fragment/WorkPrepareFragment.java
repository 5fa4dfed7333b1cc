/*
 * Builds the work-preparation photo form. It shows or hides the outer, inner and electrical
 * sections based on the "work_mode" intent extra and the logged-in user's type, then gives each
 * visible section's grids a photo list that always ends with an "addPic" placeholder. Picker and
 * preview results come back through onActivityResult and are told apart by request code (index +
 * 233 adds, index + 666 deletes). Each result updates the list and asks the host activity to
 * upload or delete. initNet reloads saved pictures and remarks for each grid index. The upload
 * buttons only assemble fixed text lists for a dialog.
 */
package com.brivano.fieldcontrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivano.fieldcontrol.App;
import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.activity.MyWorkCameraActivity;
import com.brivano.fieldcontrol.adapter.SelectPicResultAdapter;
import com.brivano.fieldcontrol.base.BaseFragment;
import com.brivano.fieldcontrol.base.Constant;
import com.brivano.fieldcontrol.model.UserInfo;
import com.brivano.fieldcontrol.model.reqParams.ReqParamsUploadMyWork;
import com.brivano.fieldcontrol.presenter.JsonCallback;
import com.zxl.zlibrary.tool.LToast;
import com.zxl.zlibrary.tool.LogTool;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

/**
 * Every cast of getActivity() here assumes the host is MyWorkCameraActivity; any other host throws
 * ClassCastException at the first such call.
 */
public class WorkPrepareFragment extends BaseFragment {

    /**
     * Outer-unit section: six grids and six text fields, registered by initRecyclerView in a fixed
     * order that differs from this field order.
     */
    @BindView(R.id.rv_approved)
    RecyclerView rvApproved;
    @BindView(R.id.rv_aptitude)
    RecyclerView rvAptitude;
    @BindView(R.id.rv_special)
    RecyclerView rvSpecial;
    @BindView(R.id.rv_work_ticket)
    RecyclerView rvWorkTicket;
    @BindView(R.id.rv_on_site_survey)
    RecyclerView rvOnSiteSurvey;
    @BindView(R.id.et_1)
    AppCompatEditText et1;
    @BindView(R.id.et_2)
    AppCompatEditText et2;
    @BindView(R.id.et_3)
    AppCompatEditText et3;
    @BindView(R.id.et_4)
    AppCompatEditText et4;
    @BindView(R.id.et_5)
    AppCompatEditText et5;
    @BindView(R.id.et_6)
    AppCompatEditText et6;
    @BindView(R.id.ll_outer_unit)
    LinearLayout llOuterUnit;
    @BindView(R.id.ll_inner_unit)
    LinearLayout llInnerUnit;
    /**
     * Inner-unit section: five grids (including rvInnerSpecial and rvInnerWorkTicket below) paired
     * with etInner1 to etInner5.
     */
    @BindView(R.id.rv_inner_approved)
    RecyclerView rvInnerApproved;
    @BindView(R.id.rv_inner_survey)
    RecyclerView rvInnerSurvey;
    @BindView(R.id.rv_inner_secondary_measures)
    RecyclerView rvInnerSecondaryMeasures;
    @BindView(R.id.rv_secondary_measures)
    RecyclerView rvSecondaryMeasures;
    @BindView(R.id.et_inner_1)
    AppCompatEditText etInner1;
    @BindView(R.id.et_inner_2)
    AppCompatEditText etInner2;
    @BindView(R.id.et_inner_3)
    AppCompatEditText etInner3;
    @BindView(R.id.et_inner_4)
    AppCompatEditText etInner4;
    @BindView(R.id.et_inner_5)
    AppCompatEditText etInner5;

    /**
     * Electrical section container; its two grids and two text fields follow.
     */
    @BindView(R.id.ll_electrical_unit)
    LinearLayout llElectricalUnit;

    @BindView(R.id.rv_electrical_survey)
    RecyclerView rvElectricalSurvey;
    @BindView(R.id.et_electrical_1)
    AppCompatEditText etElectrical1;
    @BindView(R.id.et_electrical_2)
    AppCompatEditText etElectrical2;
    @BindView(R.id.rv_inner_special)
    RecyclerView rvInnerSpecial;
    @BindView(R.id.rv_inner_work_ticket)
    RecyclerView rvInnerWorkTicket;
    @BindView(R.id.rv_electrical1)
    RecyclerView rvElectrical1;

    /**
     * One adapter per visible grid; position i here matches position i in selectList, ets and
     * picTitles, and the section index sent to the server.
     */
    private List<SelectPicResultAdapter> adapterList;
    /**
     * Photo paths per grid, always ending with the "addPic" placeholder; each inner list is the
     * object passed to that grid's adapter, so it is edited in place rather than replaced.
     */
    private List<ArrayList<String>> selectList;
    /**
     * Text fields in the same order as the grids, so ets.get(i) supplies the remark for grid i.
     */
    private List<AppCompatEditText> ets;
    /**
     * Section titles loaded from a string-array resource in initView and read by grid index when
     * photos are uploaded.
     */
    private String[] picTitles;

    @Override
    public int getLayoutId() {
        return R.layout.fm_work_prepare;
    }

    /**
     * Visibility must be settled before initRecyclerView runs, because that method decides which
     * grids exist by reading each section's current visibility.
     */
    @Override
    public void initView() {
        //根据powerType动态改变界面
        String powerType = getActivity().getIntent().getStringExtra("work_mode");
        // In this mode only the electrical section is hidden; the inner/outer choice and the
        // titles are left to the user-type check below.
        if ("停电".equals(powerType)) {
            llElectricalUnit.setVisibility(View.GONE);
        } else if ("电器操作".equals(powerType)) {
            llElectricalUnit.setVisibility(View.VISIBLE);
            llInnerUnit.setVisibility(View.GONE);
            llOuterUnit.setVisibility(View.GONE);
            picTitles = getResources().getStringArray(R.array.electrical_work_prepare_key_node);
        } else {
            // Any other mode only shows its raw value in a toast and changes no visibility.
            LToast.normal(powerType);
        }

        // Electrical mode forces type 0 so that neither branch below runs and the electrical
        // titles and hidden units stay as set above. Types other than 1 or 2 change neither
        // visibility nor picTitles.
        int userType = "电器操作".equals(powerType) ? 0 : App.mApp.getUserInfo().getUserType();
        if (userType == 1) {
            llInnerUnit.setVisibility(View.VISIBLE);
            llOuterUnit.setVisibility(View.GONE);
            picTitles = getResources().getStringArray(R.array.inner_work_prepare_key_node);
        } else if (userType == 2) {
            llOuterUnit.setVisibility(View.VISIBLE);
            llInnerUnit.setVisibility(View.GONE);
            picTitles = getResources().getStringArray(R.array.outer_work_prepare_key_node);
        }
        mStatusView.onSuccessView();
        //初始化recyclerview
        initRecyclerView();

        //点击提示图标时显示对应的文字说明
        int[] textIcons = {R.id.imv_info1, R.id.imv_info2, R.id.imv_info3, R.id.imv_info4, R.id.imv_info5,
                R.id.imv_info6, R.id.imv_inner_info1, R.id.imv_inner_info2, R.id.imv_inner_info3, R.id.imv_inner_info4
                , R.id.imv_inner_info5, R.id.imv_electrical_info1, R.id.imv_electrical_info2};
        // The tip index counts across all thirteen icons regardless of section; for example
        // imv_inner_info1 is position 6 and sends "6" with the "zyzb" key.
        for (int i = 0; i < textIcons.length; i++) {
            // Copied into an effectively final local so the lambda can capture it.
            int finalI = i;
            getView().findViewById(textIcons[i]).setOnClickListener(v ->
                    ((MyWorkCameraActivity) getActivity()).showTextDialog("zyzb", "" + finalI));
        }
    }

    /**
     * Registers grids in a fixed order that defines every index used later. With only the outer
     * section visible, rvApproved is 0, rvOnSiteSurvey 1 and rvSecondaryMeasures 5. With only
     * inner visible, rvInnerApproved is 0 and rvInnerSecondaryMeasures 4.
     */
    private void initRecyclerView() {
        selectList = new ArrayList<>();
        adapterList = new ArrayList<>();
        // Only an initial capacity; the lists grow past six when more than one section is visible.
        ets = new ArrayList<>(6);
        List<RecyclerView> rvList = new ArrayList<>(6);
        // Each section adds the same number of grids and fields (6, 5, 2), which keeps rvList and
        // ets aligned by index.
        if (llOuterUnit.getVisibility() == View.VISIBLE) {
            rvList.add(rvApproved);
            rvList.add(rvOnSiteSurvey);
            rvList.add(rvAptitude);
            rvList.add(rvSpecial);
            rvList.add(rvWorkTicket);
            rvList.add(rvSecondaryMeasures);
            ets.add(et1);
            ets.add(et2);
            ets.add(et3);
            ets.add(et4);
            ets.add(et5);
            ets.add(et6);
        }
        if (llInnerUnit.getVisibility() == View.VISIBLE) {
            rvList.add(rvInnerApproved);
            rvList.add(rvInnerSurvey);
            rvList.add(rvInnerSpecial);
            rvList.add(rvInnerWorkTicket);
            rvList.add(rvInnerSecondaryMeasures);
            ets.add(etInner1);
            ets.add(etInner2);
            ets.add(etInner3);
            ets.add(etInner4);
            ets.add(etInner5);
        }
        if (llElectricalUnit.getVisibility()==View.VISIBLE){
            rvList.add(rvElectrical1);
            rvList.add(rvElectricalSurvey);
            ets.add(etElectrical1);
            ets.add(etElectrical2);
        }
        // At most 13 grids (6 + 5 + 2) can be built, so add codes 233 to 245 and delete codes 666
        // to 678 never collide.
        for (int i = 0; i < rvList.size(); i++) {
            ArrayList<String> selectedPhotos = new ArrayList<>();
            // The placeholder is always the last element; every insertion below goes at size() - 1
            // to keep it there.
            selectedPhotos.add("addPic");
            selectList.add(selectedPhotos);
            final SelectPicResultAdapter adapter = new SelectPicResultAdapter(getContext(), selectedPhotos);
            adapterList.add(adapter);
            RecyclerView recyclerView = rvList.get(i);
            // Four thumbnails per row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // The grid index is captured so each listener reads its own list and builds its own
            // request codes.
            int finalI = i;
            adapter.setOnItemClickListener(new SelectPicResultAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.clear();
                    ArrayList<String> selected = selectList.get(finalI);
                    // The preview gets every path except the trailing placeholder; a grid holding
                    // only "addPic" yields an empty list.
                    photos.addAll(selected.subList(0, selected.size() - 1));
                    // The delete request code is index + 666, answered in onActivityResult with
                    // the photos that remain.
                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(true)
                            .start(getContext(), WorkPrepareFragment.this, finalI + 666);
                }

                @Override
                public void onAddClick(int selectedCount) {
                    // Caps the total at nine per grid; with 3 already chosen, up to 6 more can be
                    // picked. The add request code is index + 233.
                    PhotoPicker.builder()
                            .setPhotoCount(9 - selectedCount)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(true)
                            .start(getActivity(), WorkPrepareFragment.this, finalI + 233);
                }
            });
        }
    }

    /**
     * selectList中每个集合的最后一项固定为"addPic"占位，新选的照片插在它之前；
     * 预览删除后用返回的照片重建集合，并重新补上"addPic"
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results with no intent, change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the newly chosen paths; the preview returns the paths still kept
            // after deletions.
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Each index is checked against both code ranges; at most one index matches a given
            // code.
            for (int i = 0; i < adapterList.size(); i++) {
                if (requestCode == i + 233) {   //Adding photos
                    ArrayList<String> select = selectList.get(i);
                    // Inserts before the placeholder; [a, addPic] plus [b, c] becomes [a, b, c,
                    // addPic]. Only the new paths are uploaded below, tagged with this grid's
                    // title and its field's current text.
                    select.addAll(select.size() - 1, photos);
                    adapterList.get(i).notifyDataSetChanged();
                    ((MyWorkCameraActivity) getActivity()).uploadMyWorkPic(photos, "zyzb", String.valueOf(i),
                            picTitles[i], ets.get(i).getText().toString());
                } else if (requestCode == i + 666) {    //Deleting photos
                    ArrayList<String> select = selectList.get(i);
                    LogTool.i("删除前有几张？: " + select.size());
                    // Removing the kept paths leaves the deleted ones plus the placeholder. For
                    // example [a, b, c, addPic] with [a, c] kept leaves [b, addPic], and that list
                    // goes to deleteMyWorkPic.
                    select.removeAll(photos);
                    LogTool.i("删除了几张？: " + select.size());
                    ((MyWorkCameraActivity) getActivity()).deleteMyWorkPic(select, "zyzb", String.valueOf(i));
                    // The list is rebuilt in place from the kept paths with the placeholder
                    // re-appended, giving [a, c, addPic], because the adapter holds this same
                    // object.
                    select.clear();
                    select.addAll(photos);
                    select.add("addPic");
                    adapterList.get(i).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reads adapterList, so it depends on initView having built the grids first; one request is
     * sent per grid index.
     */
    @Override
    public void initNet() {
        String workId = getActivity().getIntent().getStringExtra("work_id");

        for (int i = 0; i < adapterList.size(); i++) {
            // Replies may arrive in any order, so each one picks its grid from the response's
            // infoCode rather than from the loop variable.
            pdc.previewMyJobImg(workId, "zyzb", "" + i, new JsonCallback<ReqParamsUploadMyWork>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only logged and shown as a toast; the grid keeps just its
                    // placeholder.
                    LogTool.e(e.getMessage());
                    LToast.normal(e.getMessage());
                }

                @Override
                public void onResponse(ReqParamsUploadMyWork response, int id) {
                    // A missing response or an empty picture list leaves the grid and its field
                    // untouched, including any remark.
                    if (response != null
                            && response.getPicList() != null
                            && response.getPicList().size() > 0) {

                        ((MyWorkCameraActivity) getActivity()).setPrepare();

                        // infoCode must parse as an integer within the grid count; a non-numeric
                        // value throws NumberFormatException, and an out-of-range one throws
                        // IndexOutOfBoundsException.
                        int infoCode = Integer.parseInt(response.getInfoCode());
                        List<UserInfo.ImageBean> picList = response.getPicList();

                        //获取当前集合
                        ArrayList<String> select = selectList.get(infoCode);
                        for (int j = 0; j < picList.size(); j++) {
                            // Server file names are turned into loadable paths by prefixing
                            // Constant.PREFIX_PIC, then inserted before the placeholder one by
                            // one, so they keep their server order.
                            String newFileName = Constant.PREFIX_PIC + picList.get(j).getNewFileName();
                            LogTool.e(newFileName);
                            select.add(select.size() - 1, newFileName);
                        }
                        adapterList.get(infoCode).notifyDataSetChanged();

                        //文本回填
                        String remark = response.getRemark();
                        // A saved remark is written back and the field is made non-focusable with
                        // its cursor hidden, so it can no longer be edited.
                        if (!TextUtils.isEmpty(remark)) {
                            ets.get(infoCode).setText(remark);
                            ets.get(infoCode).setCursorVisible(false);
                            ets.get(infoCode).setFocusable(false);
                            ets.get(infoCode).setFocusableInTouchMode(false);
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.imv_info1, R.id.imv_info2, R.id.imv_info3, R.id.imv_info4, R.id.imv_info5,
            R.id.imv_info6, R.id.imv_inner_info1, R.id.imv_inner_info2, R.id.imv_inner_info3,
            R.id.imv_inner_info4, R.id.imv_inner_info5, R.id.imv_electrical_info1, R.id.imv_electrical_info2})
    void submitText(View view) {
    }

    /**
     * Each upload button fills four values for the host's dialog: a stage label, problem titles,
     * concrete manifestations and standard references. The lists are not index-aligned with each
     * other.
     */
    @OnClick({R.id.tv_upload1, R.id.tv_upload2, R.id.tv_upload3,
            R.id.tv_upload4, R.id.tv_upload5, R.id.tv_upload6,
            R.id.tv_inner_upload1, R.id.tv_inner_upload2, R.id.tv_inner_upload3,
            R.id.tv_inner_upload4, R.id.tv_inner_upload5, R.id.tv_electrical_upload1,
            R.id.tv_electrical_upload2})
    void onClick(View view) {
        // The activity is fetched once and used only at the end for showDialog.
        MyWorkCameraActivity activity = (MyWorkCameraActivity) getActivity();
        // Stays empty, with all three lists empty, for any view id not matched below.
        String failureBusinessLink = "";
        ArrayList<String> illegalProblems = new ArrayList<>();
        ArrayList<String> specificProblemPerformances = new ArrayList<>();
        ArrayList<String> standardRequests = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_upload1:
                failureBusinessLink = "施工方案";
                illegalProblems.add("未在4A资产管理中及时闭环工作");
                specificProblemPerformances.add("工作作业计划和停电申请单未及时录入4A资产管理系统中");
                standardRequests.add("《关于明确2017年作业计划管理工作要求的通知》要求，及时将作业计划录入4A资产管理系统并及时闭环的要求");
                break;

            // This case adds one problem, nine manifestations and seven references, so list sizes
            // differ and no position pairs across lists.
            case R.id.tv_upload2:
                failureBusinessLink = "现场勘察与记录";
                illegalProblems.add("未按要求项目实施勘察与记录");
                specificProblemPerformances.add("现场勘查记录：勘察日期当日原始勘察表不在工作现场");
                specificProblemPerformances.add("现场勘查记录内容缺少需要填写装设的警示标识内容");
                specificProblemPerformances.add("现场勘查记录内容填写不完整");
                specificProblemPerformances.add("供电所参与人员未签名");
                specificProblemPerformances.add("停电范围填写不清楚、作业现场涉及道路、人员流动的情况，现场勘察中未进行实际情况描述，安全措施不全（缺围栏和挂标示牌）");
                specificProblemPerformances.add("现场勘察流于形式：现场勘察记录未填写工作涉及的危险点，重点安全注意事项填写不完整。例：现场勘察施工示意图未标明工作地段、接地线装设位置等内容不够完整，过于简单");
                specificProblemPerformances.add("对应的现场勘查记录单不规范：①安全措施实施点、②停电设备、③保留的带电位置、④警示标识未用图片记录");
                specificProblemPerformances.add("现场勘查记录内容填写不完整，未填写需要停电的设备名称及需装设的警示标识");
                specificProblemPerformances.add("施工队画的施工简图，未标识出工作区域及相邻的杆，施工简图不规范");
                standardRequests.add("《南网电力安全工作规程》6.2.1　公司所属设备运维单位认为有必要进行勘察工作的内部工作负责人，应根据工作要求组织现场勘察；承包商工作负责人应根据5.6.1要求开展现场勘察；现场勘察应填写现场勘查记录（见附录B）");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法（试行）》D67");
                standardRequests.add("《《南网电力安全工作规程》6.2.2　现场勘察应查看检修（施工）作业需要停电的范围、保留的带电部位、装设接地线的位置、邻近线路、交叉跨越、多电源、自备电源、地下管线设施和作业现场的条件、环境及其他影响作业的危险点。\n（参考填写：在现场勘查记录重点安全注意事项栏依次列出以下栏目，并根据实际情况填写：\n1、停电范围：\n2、保留的带电线路、设备：\n3、施工作业现场邻近的带电线路：\n4、设备，交叉跨越情况：\n5、多电源、自备电源情况：\n6、地下管线设施，作业现场条件、环境及其他影响作业的危险点。");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法（试行）》D67");
                break;

            // Both buttons share this content; no manifestation is added, so that list reaches the
            // dialog empty.
            case R.id.tv_upload3:
            case R.id.tv_upload4://资质审查
                failureBusinessLink = "资质审查";
                illegalProblems.add("承包商特种作业缺少应资质");
                illegalProblems.add("承包商缺安规培训考试记录");
                standardRequests.add("《云南电网有限责任公司电气工作票业务指导书》6.1.1.一般规定：（6）外单位工作规定的相关要求");
                break;

            // Both buttons share this content: four problems, ten manifestations and ten
            // references, with each reference added after the manifestation it follows.
            case R.id.tv_upload5:
            case R.id.tv_upload6://工作票填写审核
                failureBusinessLink = "工作票填写审核";
                illegalProblems.add("编号填写错误");
                specificProblemPerformances.add("线路一种工作票票号填写错误");
                standardRequests.add("《工作票实施规范（配电部分）》5.1.11  工作票的编号应连续并可追溯。编号规则如下：\n" +
                        "a）生产信息系统工作票自动生成编号由4段信息组成：“年（4位数字）-月（2位数字，不足两位数时前加0）-种类号（P+数字）-流水号（3位数字，不足3位数时前加0）”组成；非自动生成工作票编号时，在上述4段信息整体前加大写的“S”，流水号独立编号，工作票上的最小单位名称内不允许编号重复。\n" +
                        "b）种类号编制原则：P0为安全技术交底单，P1为《厂站第一种工作票》，P2为《厂站第二种工作票》，P3为《厂站第三种工作票》，P4为《线路第一种工作票》，P5为《线路第二种工作票》，P6为《低压配电网工作票》，P7为《带电作业工作票》，P8为《紧急抢修工作票》，P9为《一级动火工作票》， P10为《二级动火工作票》");

                illegalProblems.add("单位和班组名称填写错误或漏填");
                specificProblemPerformances.add("线路第一种工作票单位和班组填写名称错误");
                specificProblemPerformances.add("线路第二种工作票单位和班组栏填写错误");
                specificProblemPerformances.add("线路第一种工作票前未写单位名称");

                standardRequests.add("《工作票实施规范配电部分》5.7.4 条规定单位和班组：填写工作负责人所在班组名称或外单位名称");
                standardRequests.add("《工作票实施规范配电部分》5.8.4规定填写工作负责人所在班组名称或外单位名称");
                standardRequests.add("《南网工作票实施规范配电部分》5.7.1  单位名称：填写对设备运维负直接责任的地（市）、县（区）级单位，或直至供电所的名称");

                illegalProblems.add("工作班人员总数填写错误");
                specificProblemPerformances.add("工作票填写不规范：工作班人员总数填写错误");
                standardRequests.add("《南网工作票实施规范配电部分》5.7.5  工作负责人及工作班人员总人数共   人：填写包括工作负责人在内的所有工作人员的总数");

                illegalProblems.add("设备名称和编号填写错误");
                specificProblemPerformances.add("线路一种工作票停电线路名称填写不准确");
                standardRequests.add("《工作票实施规范配电部分》5.7.10停电线路名称规定");

                specificProblemPerformances.add("工作票填写不规范：工作任务栏内线路名称漏填“线”字");
                standardRequests.add("《工作票实施规范配电部分》5.7.9  工作任务：填写线路电压等级、名称，及本次计划安排的工作内容。同一电压等级的多条线路，可只在第一条线路名称前填写电压等级");

                specificProblemPerformances.add("工作票填写不规范：4A系统内抽查线路一种工作票应拉断路器和隔离开关栏隔离开关未填写数字编号");
                standardRequests.add("《工作票实施规范配电部分》5.7.12  工作要求的安全措施");

                specificProblemPerformances.add("工作票填写不规范：某线路第一种工作票，“工作要求的安全措施”栏，应拉开的断路器（开关）和隔离开关，断开的断路器及拉开的两侧隔离开关未注明编号（查操作票，断路器编号为73T1，隔离开关编号为73T11、73T12）");
                standardRequests.add("《工作票实施规范配电部分》5.7.12  工作要求的安全措施;《大理供电局安全生产考核实施方案（2017版）》附录C:D8");

                specificProblemPerformances.add("工作票填写不规范：现场勘查记录接线图中杆塔编号为N01，工作票中应装设接地线栏为001，编号原则不统一");
                standardRequests.add("《工作票实施规范配电部分》5.7.13  应装设的接地线：“线路名称及杆号”填写工作班组自行负责组织实施的工作接地线的线路电压等级、名称和杆塔号（或电缆终端编号），及具体的位置（大号侧或小号侧）。若使用分相式接地线时，则应填写相别");
                break;

            // Inner-unit buttons reuse the outer-unit texts; this one matches tv_upload1.
            case R.id.tv_inner_upload1:
                failureBusinessLink = "施工方案";
                illegalProblems.add("未在4A资产管理中及时闭环工作");
                specificProblemPerformances.add("工作作业计划和停电申请单未及时录入4A资产管理系统中");
                standardRequests.add("《关于明确2017年作业计划管理工作要求的通知》要求，及时将作业计划录入4A资产管理系统并及时闭环的要求");
                break;

            // Same entries, in the same order, as tv_upload2.
            case R.id.tv_inner_upload2:
                failureBusinessLink = "现场勘察与记录";
                illegalProblems.add("未按要求项目实施勘察与记录");
                specificProblemPerformances.add("现场勘查记录：勘察日期当日原始勘察表不在工作现场");
                specificProblemPerformances.add("现场勘查记录内容缺少需要填写装设的警示标识内容");
                specificProblemPerformances.add("现场勘查记录内容填写不完整");
                specificProblemPerformances.add("供电所参与人员未签名");
                specificProblemPerformances.add("停电范围填写不清楚、作业现场涉及道路、人员流动的情况，现场勘察中未进行实际情况描述，安全措施不全（缺围栏和挂标示牌）");
                specificProblemPerformances.add("现场勘察流于形式：现场勘察记录未填写工作涉及的危险点，重点安全注意事项填写不完整。例：现场勘察施工示意图未标明工作地段、接地线装设位置等内容不够完整，过于简单");
                specificProblemPerformances.add("对应的现场勘查记录单不规范：①安全措施实施点、②停电设备、③保留的带电位置、④警示标识未用图片记录");
                specificProblemPerformances.add("现场勘查记录内容填写不完整，未填写需要停电的设备名称及需装设的警示标识");
                specificProblemPerformances.add("施工队画的施工简图，未标识出工作区域及相邻的杆，施工简图不规范");
                standardRequests.add("《南网电力安全工作规程》6.2.1　公司所属设备运维单位认为有必要进行勘察工作的内部工作负责人，应根据工作要求组织现场勘察；承包商工作负责人应根据5.6.1要求开展现场勘察；现场勘察应填写现场勘查记录（见附录B）");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法（试行）》D67");
                standardRequests.add("《《南网电力安全工作规程》6.2.2　现场勘察应查看检修（施工）作业需要停电的范围、保留的带电部位、装设接地线的位置、邻近线路、交叉跨越、多电源、自备电源、地下管线设施和作业现场的条件、环境及其他影响作业的危险点。\n（参考填写：在现场勘查记录重点安全注意事项栏依次列出以下栏目，并根据实际情况填写：\n1、停电范围：\n2、保留的带电线路、设备：\n3、施工作业现场邻近的带电线路：\n4、设备，交叉跨越情况：\n5、多电源、自备电源情况：\n6、地下管线设施，作业现场条件、环境及其他影响作业的危险点。");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》(大电安〔2016〕35号附件1)现场勘查1.2规定");
                standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法（试行）》D67");
                break;

            // Unlike the outer section, only one inner button maps to the qualification-review
            // text.
            case R.id.tv_inner_upload3://资质审查
                failureBusinessLink = "资质审查";
                illegalProblems.add("承包商特种作业缺少应资质");
                illegalProblems.add("承包商缺安规培训考试记录");
                standardRequests.add("《云南电网有限责任公司电气工作票业务指导书》6.1.1.一般规定：（6）外单位工作规定的相关要求");
                break;

            // Produces the same final lists as tv_upload5/tv_upload6. The reference and
            // manifestation for the headcount problem are added in swapped order, which does not
            // change either list.
            case R.id.tv_inner_upload4:
            case R.id.tv_inner_upload5://工作票填写审核
                failureBusinessLink = "工作票填写审核";
                illegalProblems.add("编号填写错误");
                specificProblemPerformances.add("线路一种工作票票号填写错误");
                standardRequests.add("《工作票实施规范（配电部分）》5.1.11  工作票的编号应连续并可追溯。编号规则如下：\n" +
                        "a）生产信息系统工作票自动生成编号由4段信息组成：“年（4位数字）-月（2位数字，不足两位数时前加0）-种类号（P+数字）-流水号（3位数字，不足3位数时前加0）”组成；非自动生成工作票编号时，在上述4段信息整体前加大写的“S”，流水号独立编号，工作票上的最小单位名称内不允许编号重复。\n" +
                        "b）种类号编制原则：P0为安全技术交底单，P1为《厂站第一种工作票》，P2为《厂站第二种工作票》，P3为《厂站第三种工作票》，P4为《线路第一种工作票》，P5为《线路第二种工作票》，P6为《低压配电网工作票》，P7为《带电作业工作票》，P8为《紧急抢修工作票》，P9为《一级动火工作票》， P10为《二级动火工作票》");

                illegalProblems.add("单位和班组名称填写错误或漏填");
                specificProblemPerformances.add("线路第一种工作票单位和班组填写名称错误");
                specificProblemPerformances.add("线路第二种工作票单位和班组栏填写错误");
                specificProblemPerformances.add("线路第一种工作票前未写单位名称");

                standardRequests.add("《工作票实施规范配电部分》5.7.4 条规定单位和班组：填写工作负责人所在班组名称或外单位名称");
                standardRequests.add("《工作票实施规范配电部分》5.8.4规定填写工作负责人所在班组名称或外单位名称");
                standardRequests.add("《南网工作票实施规范配电部分》5.7.1  单位名称：填写对设备运维负直接责任的地（市）、县（区）级单位，或直至供电所的名称");

                illegalProblems.add("工作班人员总数填写错误");
                standardRequests.add("《南网工作票实施规范配电部分》5.7.5  工作负责人及工作班人员总人数共   人：填写包括工作负责人在内的所有工作人员的总数");
                specificProblemPerformances.add("工作票填写不规范：工作班人员总数填写错误");

                illegalProblems.add("设备名称和编号填写错误");
                specificProblemPerformances.add("线路一种工作票停电线路名称填写不准确");
                standardRequests.add("《工作票实施规范配电部分》5.7.10停电线路名称规定");

                specificProblemPerformances.add("工作票填写不规范：工作任务栏内线路名称漏填“线”字");
                standardRequests.add("《工作票实施规范配电部分》5.7.9  工作任务：填写线路电压等级、名称，及本次计划安排的工作内容。同一电压等级的多条线路，可只在第一条线路名称前填写电压等级");

                specificProblemPerformances.add("工作票填写不规范：4A系统内抽查线路一种工作票应拉断路器和隔离开关栏隔离开关未填写数字编号");
                standardRequests.add("《工作票实施规范配电部分》5.7.12  工作要求的安全措施");


                specificProblemPerformances.add("工作票填写不规范：某线路第一种工作票，“工作要求的安全措施”栏，应拉开的断路器（开关）和隔离开关，断开的断路器及拉开的两侧隔离开关未注明编号（查操作票，断路器编号为73T1，隔离开关编号为73T11、73T12）");
                standardRequests.add("《工作票实施规范配电部分》5.7.12  工作要求的安全措施;《大理供电局安全生产考核实施方案（2017版）》附录C:D8");

                specificProblemPerformances.add("工作票填写不规范：现场勘查记录接线图中杆塔编号为N01，工作票中应装设接地线栏为001，编号原则不统一");
                standardRequests.add("《工作票实施规范配电部分》5.7.13  应装设的接地线：“线路名称及杆号”填写工作班组自行负责组织实施的工作接地线的线路电压等级、名称和杆塔号（或电缆终端编号），及具体的位置（大号侧或小号侧）。若使用分相式接地线时，则应填写相别");
                break;

            // Two problems, six manifestations and three references for the dispatch-order step.
            case R.id.tv_electrical_upload1:
                failureBusinessLink = "调度下令操作";
                illegalProblems.add("调度指令票未落实事后检查要求");
                specificProblemPerformances.add("县调调度执行的操作票未审核、装订、归档");
                standardRequests.add("参照《云南电网公司配电网电气操作票实施细则》8、操作票的检查及保管执行");
                illegalProblems.add("调度下令未使用规范用语");
                specificProblemPerformances.add("逐项操作指令票中安全措施下令不规范，使用“后段线路”转检修下令");
                specificProblemPerformances.add("县调调度设备运行状态描述不规范");
                specificProblemPerformances.add("现场调度指令记录与调度操作票及调度下令录音均存在不一致问题，如：调度下令时是将线路转冷备用，但调度操作票是至检修");
                specificProblemPerformances.add("调度下令不规范，未使用规范用语");
                standardRequests.add("《南网电气操作导则》、“6.20”反措命名原则执行调度指、《云南电网公司配网调度规程》");
                specificProblemPerformances.add("在现场安措管理存在违反云南电网公司配网调度规程第130条接地开关（接地线）的管理（范本2011版） 及6.20反措中关于现场接地线的管理要求");
                standardRequests.add("在现场安措管理存在违反《云南电网公司配网调度规程》第130条接地开关（接地线）的管理（范本2011版） 及6.20反措中关于现场接地线的管理要求");
                break;

            // Three problems, five manifestations and four references for the received-order
            // record step.
            case R.id.tv_electrical_upload2:
                failureBusinessLink = "运行接令记录";
                illegalProblems.add("调度指令记录与DMIS系统和操作票不对应");
                specificProblemPerformances.add("调度指令记录不规范：例：某操作票所对应的调度指令记录表中填写的“操作任务”为“10kV某线线路由冷备用转检修”，但对应的调度计算机系统内的命令内容为“在10kV某线线路侧装设一组三相短路接地线”，操作票“操作任务”栏内容为“在10kV某线线路侧装设一组三相短路接地线");
                specificProblemPerformances.add("调度指令记录不规范：操作票所对应指令记录表填写不规范，指令记录表操作完成时间与操作票不一致");
                standardRequests.add("《云南电网调度管理规程》第27条：发布、接受调度指令时，双方互报姓名，单位，做好记录，复诵无误后，方可执行");
                illegalProblems.add("接调度指令记录时间及操作票编号填写错误");
                specificProblemPerformances.add("接收调度指令记录填写错误：操作票对应的调度指令记录表，“操作票编号”错填为该项工作的工作票编号");
                specificProblemPerformances.add("接受调度操作指令记录：时间涂改、操作票编号未填写及汇报人未签名");
                standardRequests.add("按照表格要求填写操作票编号");
                standardRequests.add("《云南电网有限责任公司县级供电企业供电所规范化建设工作指南（2017版）》");
                illegalProblems.add("无调度指令记录");
                specificProblemPerformances.add("操作票调度指令无记录");
                standardRequests.add("《电力安全工作规程》9.4.1.1现场安全措施的要求，正确完整地填写调度命令票");
                break;

            default:
                break;
        }

        // Runs for every click, including unmatched ids, which show an empty label and empty
        // lists.
        activity.showDialog(failureBusinessLink, illegalProblems, specificProblemPerformances, standardRequests);
    }
}
