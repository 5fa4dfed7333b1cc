/*
 * Shows the full details of one planned job, identified by the work_id extra, and lets the user
 * start it or move it. initView prepares three stage lists, the tabs and the record list. initNet
 * loads the job through pdc, and the success callback hands it to refreshUI, which fills the text
 * fields, decides which controls show and splits the uploaded records by stage. The selected tab
 * decides which stage list is copied into the list behind the adapter. Results from the camera and
 * move screens either reload the job or close this screen, and the caller learns of a change
 * through result 4097.
 */
package com.brivano.fieldcontrol.activity;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.adapter.ImageTextAdapter;
import com.brivano.fieldcontrol.base.BaseActivity;
import com.brivano.fieldcontrol.model.WorkDetails;
import com.brivano.fieldcontrol.presenter.JsonCallback;
import com.brivano.fieldcontrol.view.RvDivider;
import com.zxl.zlibrary.tool.LToast;
import com.zxl.zlibrary.view.LTitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.Call;

public class WorkDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    LTitleBarView titleBar;

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_plan_nature)
    TextView tvPlanNature;
    @BindView(R.id.tv_job_classes)
    TextView tvJobClasses;
    @BindView(R.id.tv_job_specialty)
    TextView tvJobSpecialty;
    @BindView(R.id.tv_job_group)
    TextView tvJobGroup;
    @BindView(R.id.tv_job_place)
    TextView tvJobPlace;
    @BindView(R.id.tv_plan_start_time)
    TextView tvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_job_mode)
    TextView tvJobMode;
    @BindView(R.id.tv_tour_class)
    TextView tvTourClass;
    @BindView(R.id.tv_check_class)
    TextView tvCheckClass;
    @BindView(R.id.tv_voltage_classes)
    TextView tvVoltageClasses;
    @BindView(R.id.tv_supervision_unit)
    TextView tvSupervisionUnit;
    @BindView(R.id.tv_supervision_person)
    TextView tvSupervisionPerson;
    @BindView(R.id.tv_supervision_phone)
    TextView tvSupervisionPhone;
    @BindView(R.id.tv_control_unit)
    TextView tvControlUnit;
    @BindView(R.id.tv_control_person)
    TextView tvControlPerson;
    @BindView(R.id.tv_control_phone)
    TextView tvControlPhone;
    @BindView(R.id.tv_responsible_unit)
    TextView tvResponsibleUnit;
    @BindView(R.id.tv_responsible_person)
    TextView tvResponsiblePerson;
    @BindView(R.id.tv_responsible_phone)
    TextView tvResponsiblePhone;

    @BindView(R.id.tv_level_risk)
    TextView tvLevelRisk;
    @BindView(R.id.tv_level_control)
    TextView tvLevelControl;
    @BindView(R.id.tv_style_control)
    TextView tvStyleControl;
    @BindView(R.id.tv_level_accept)
    TextView tvLevelAccept;
    @BindView(R.id.tv_job_ticket)
    TextView tvJobTicket;
    @BindView(R.id.tv_operate_ticket)
    TextView tvOperateTicket;
    @BindView(R.id.tv_job_instructor)
    TextView tvJobInstructor;
    @BindView(R.id.tv_job_record)
    TextView tvJobRecord;
    @BindView(R.id.tv_job_construct)
    TextView tvJobConstruct;
    @BindView(R.id.tv_tone_dept)
    TextView tvToneDept;
    @BindView(R.id.tv_tone_content)
    TextView tvToneContent;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_power_outage)
    TextView tvPowerOutage;
    @BindView(R.id.tv_my_upload_img)
    TextView tvMyUploadImg;
    @BindView(R.id.rv_work)
    RecyclerView rvRecords;
    @BindView(R.id.btn_start_work)
    FancyButton btnStartWork;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tl_work_sorting)
    TabLayout tlWorkSorting;
    @BindView(R.id.ll_work_record)
    LinearLayout llWorkRecord;

    /**
     * Job id from the work_id extra; sent with the detail request and passed on to the camera and
     * move screens.
     */
    private String workID;
    /**
     * Last loaded job; null until the first successful response and replaced on each reload.
     */
    private WorkDetails workBean;
    /**
     * Records for each stage, refilled from workBean on every refreshUI; a tab selection copies
     * one of them into recordsList.
     */
    private List<WorkDetails.ReleaseReportListBean> prepareList;
    private List<WorkDetails.ReleaseReportListBean> doingList;
    private List<WorkDetails.ReleaseReportListBean> finishList;

    /**
     * List handed to recordsAdapter; refreshWorkList refills it in place and notifies the adapter
     * instead of creating a new list.
     */
    private List<WorkDetails.ReleaseReportListBean> recordsList;
    private ImageTextAdapter recordsAdapter;
    private ImageTextAdapter doingAdapter;
    private ImageTextAdapter finishAdapter;

    /**
     * From the is_from_my_work_list extra, false when absent; gates the start button and the move
     * action and is passed to the adapter.
     */
    private boolean isFromMyWorkList;
    /**
     * Set once a started-work result reloads the details, so the back icon reports 4097 to the
     * caller.
     */
    private boolean isStatusChange;

    @Override
    public int getLayoutId() {
        return R.layout.aty_work_detail;
    }

    @Override
    public void initView() {
        workID = getIntent().getStringExtra("work_id");
        isFromMyWorkList = getIntent().getBooleanExtra("is_from_my_work_list", false);
        // The lists must exist before initTabLayout and initRecyclerView, since the tab listener
        // and the adapter both use them.
        prepareList = new ArrayList<>();
        doingList = new ArrayList<>();
        finishList = new ArrayList<>();
        recordsList = new ArrayList<>();
        initTabLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Tells the RecyclerView that item changes do not alter its own size, so it skips
        // re-measuring itself on updates.
        rvRecords.setHasFixedSize(true);
        rvRecords.setLayoutManager(new LinearLayoutManager(this));
        RvDivider divider = new RvDivider.Builder(this)
                .build();

        rvRecords.addItemDecoration(divider);
        recordsList.clear();
        recordsAdapter = new ImageTextAdapter(this, recordsList, isFromMyWorkList);

        rvRecords.setAdapter(recordsAdapter);

    }


    @Override
    public void initNet() {
        // Shows the loading state; either callback replaces it with the error or content state.
        // This also runs again after a started-work result to reload the job.
        mStatusView.onLoadingView();
        pdc.planWorkDetail(HTTP_TASK_TAG, workID,new JsonCallback<WorkDetails>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mStatusView.onErrorView();
                LToast.normal(e.getMessage());
            }

            @Override
            public void onResponse(WorkDetails response, int id) {
                mStatusView.onSuccessView();
                // Stored before refreshUI, which reads every field from workBean.
                workBean = response;
                refreshUI();

            }
        });
    }

    private void initTabLayout() {
        // Tab order sets the index used by refreshWorkList: 0, 1 and 2 map to prepareList,
        // doingList and finishList.
        tlWorkSorting.addTab(tlWorkSorting.newTab().setText("\u4f5c\u4e1a\u51c6\u5907"));
        tlWorkSorting.addTab(tlWorkSorting.newTab().setText("\u4f5c\u4e1a\u5b9e\u65bd"));
        tlWorkSorting.addTab(tlWorkSorting.newTab().setText("\u4f5c\u4e1a\u7ec8\u7ed3"));
        tlWorkSorting.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adding the first tab selects it before this listener is registered, so tab 0's
                // first list comes from refreshUI, not from here. Reselecting a tab does nothing.
                refreshWorkList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Copies one stage list into recordsList by tab index. Any other index, such as -1, leaves the
     * list empty but still notifies the adapter.
     */
    private void refreshWorkList(int workType) {
        recordsList.clear();
        if (workType == 0) {
            recordsList.addAll(prepareList);
        } else if (workType == 1) {
            recordsList.addAll(doingList);
        } else if (workType == 2) {
            recordsList.addAll(finishList);
        }
        recordsAdapter.notifyDataSetChanged();
    }

    private void refreshUI() {
        // Each field is set straight from the model; a null getter result leaves that view empty.
        tvProjectName.setText(workBean.getProjectName());
        tvTask.setText(workBean.getJobContent());
        tvPlanNature.setText(workBean.getPlanNature());
        tvJobClasses.setText(workBean.getJobClasses());
        tvJobSpecialty.setText(workBean.getJobSpecialty());
        tvJobGroup.setText(workBean.getJobGroup());
        tvJobPlace.setText(workBean.getJobPlace());
        tvPlanStartTime.setText(workBean.getPlanStarttime());
        tvPlanEndTime.setText(workBean.getPlanEndtime());
        tvJobMode.setText(workBean.getJobMode());
        tvTourClass.setText(workBean.getTourClass());
        tvCheckClass.setText(workBean.getCheckClass());
        tvVoltageClasses.setText(workBean.getVoltageClasses());
        String jobSupervise = workBean.getJobSupervise();
        // When the value is null, the three supervision fields keep whatever text they had, such
        // as text from an earlier load.
        if (jobSupervise != null) {
            // Expects the form unit/person/phone. For example, "A/B/C" gives unit A, person B,
            // phone C; a part that is missing or empty, as in "A/B/", leaves its field empty.
            String[] jobSuperviseStrings = Arrays.copyOf(jobSupervise.split("/"), 3);
            // copyOf also trims extra parts: "A/B/C/D" keeps A, B and C and drops D.
            tvSupervisionUnit.setText(jobSuperviseStrings[0]);
            tvSupervisionPerson.setText(jobSuperviseStrings[1]);
            tvSupervisionPhone.setText(jobSuperviseStrings[2]);
        }


        // The control and responsible values follow the same rules as jobSupervise.
        String jobControl = workBean.getJobControl();
        if (jobControl != null) {
            String[] jobControlStrings = Arrays.copyOf(jobControl.split("/"), 3);
            tvControlUnit.setText(jobControlStrings[0]);
            tvControlPerson.setText(jobControlStrings[1]);
            tvControlPhone.setText(jobControlStrings[2]);
        }

        String jobResponsible = workBean.getJobResponsible();
        if (jobResponsible != null) {
            String[] jobResponsibleStrings = Arrays.copyOf(jobResponsible.split("/"), 3);
            tvResponsibleUnit.setText(jobResponsibleStrings[0]);
            tvResponsiblePerson.setText(jobResponsibleStrings[1]);
            tvResponsiblePhone.setText(jobResponsibleStrings[2]);
        }

        tvLevelRisk.setText(workBean.getLevelRisk());
        tvLevelControl.setText(workBean.getLevelControl());
        tvStyleControl.setText(workBean.getStlyeControl());
        tvLevelAccept.setText(workBean.getLevelAccept());
        tvJobTicket.setText(workBean.getJobTicket());
        tvOperateTicket.setText(workBean.getOperateTicket());
        tvJobInstructor.setText(workBean.getJobInstuctor());
        tvJobRecord.setText(workBean.getJobRecord());
        tvJobConstruct.setText(workBean.getJobConstruct());
        tvToneDept.setText(workBean.getToneDept());
        tvToneContent.setText(workBean.getToneContent());
        tvRemarks.setText(workBean.getRemarks());
        tvPowerOutage.setText(workBean.getPowerOutage());

        // jobStatus decides three things below. Status "0" opened from my work list shows the
        // start button and the move text and hides the records; "1" hides the button and the move
        // text and shows the records; "2" from my work list shows the button and the records but
        // hides the move text.
        String jobStatus = workBean.getJobStatus();
        if (isFromMyWorkList && !jobStatus.equals("1"))
            //显示开始作业按钮
            btnStartWork.setVisibility(View.VISIBLE);
        else {
            btnStartWork.setVisibility(View.GONE);
            // The cast requires nsvContent to sit directly in a CoordinatorLayout, or it throws
            // ClassCastException. Zeroing the bottom margin lets the content reach the bottom of
            // the screen once the button is gone.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) nsvContent.getLayoutParams();
            layoutParams.bottomMargin = 0;
            nsvContent.setLayoutParams(layoutParams);
        }
        // The right title text opens the move screen, so it shows only for a job still at status
        // "0" opened from my work list.
        titleBar.setRightTextVisibility(jobStatus.equals("0") && isFromMyWorkList);
        llWorkRecord.setVisibility(jobStatus.equals("0") ? View.GONE : View.VISIBLE);

        // a reload after starting work must not append to the previous records
        prepareList.clear();
        doingList.clear();
        finishList.clear();
        // A null list from the server is skipped, which leaves that stage's tab empty.
        if (workBean.getZyzbMyUpInfoList() != null)
            prepareList.addAll(workBean.getZyzbMyUpInfoList());
        if (workBean.getZyssMyUpInfoList() != null)
            doingList.addAll(workBean.getZyssMyUpInfoList());
        if (workBean.getZyzjMyUpInfoList() != null)
            finishList.addAll(workBean.getZyzjMyUpInfoList());

        // Only the selected tab is refilled now; the others are copied from the stage lists when
        // selected. With no tab selected, position -1, nothing is refilled.
        if (tlWorkSorting.getSelectedTabPosition() == 0)
            refreshWorkList(0);
        if (tlWorkSorting.getSelectedTabPosition() == 1)
            refreshWorkList(1);
        if (tlWorkSorting.getSelectedTabPosition() == 2)
            refreshWorkList(2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pairs other than the two below are ignored, including the camera or move screen closing
        // with a different result.
        super.onActivityResult(requestCode, resultCode, data);
        // 4099/4100 means work was started or a problem reported, so the details are reloaded.
        // 4096/4100 means the item was moved, so 4097 is passed on and the screen closes.
        if (requestCode == 4099 && resultCode == 4100) {
            initNet();
            // Remembered so the back icon later tells the caller the job changed, even though this
            // screen stays open.
            isStatusChange = true;
        } else if (requestCode == 4096 && resultCode == 4100) {
            // The caller receives 4097 before this screen closes, the same code the back icon
            // sends after a status change.
            setResult(4097);
            finish();
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.btn_start_work, R.id.ll_prepare, R.id.ll_doing, R.id.ll_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_work:
                // The job mode is read from workBean, so this needs a loaded job; the camera
                // screen's reply is handled under request 4099.
                Intent intent = new Intent(this, MyWorkCameraActivity.class);
                intent.putExtra("work_id", workID);
                intent.putExtra("work_mode", workBean.getJobMode());
                startActivityForResult(intent, 4099);
                break;
            case R.id.tv_right:
                // The move screen's reply arrives under request 4096, and result 4100 closes this
                // screen as well.
                Intent intentMove = new Intent(this, WorkMoveActivity.class);
                intentMove.putExtra("work_id", workID);
                startActivityForResult(intentMove, 4096);
                break;
            case R.id.iv_left:
                // Without a status change no result is set, so the caller gets the default
                // RESULT_CANCELED.
                if (isStatusChange)
                    setResult(4097);
                finish();
                break;
        }
    }

}
