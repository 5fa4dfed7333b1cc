/*
 * Collects the details of a new work item on one form and submits them. Most fields are typed in.
 * The rest are filled by tapping: a yes/no popup, fixed-choice popups, server-loaded lists, a user
 * picker and a date-time picker. The three list popups are built once on first use and then
 * reused. They all draw from the shared entries list, which each handler refills just before
 * showing its popup. The finish button checks that the sixteen required fields are not empty, then
 * sends all fields as JSON and closes the screen on success.
 */
package com.brivano.fieldcontrol.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.brivano.fieldcontrol.App;
import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.base.BaseActivity;
import com.brivano.fieldcontrol.model.Major;
import com.brivano.fieldcontrol.model.UserInfo;
import com.brivano.fieldcontrol.presenter.JsonCallback;
import com.zxl.zlibrary.http.ext2xtkj.JsonParams;
import com.zxl.zlibrary.tool.LDensityTool;
import com.zxl.zlibrary.tool.LToast;
import com.zxl.zlibrary.tool.LTool;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class CreateWorkActivity extends BaseActivity {
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.ll_responsible)
    LinearLayout llResponsible;
    @BindView(R.id.tv_job_construct)
    TextView tvJobConstruct;
    @BindView(R.id.tv_job_instructor)
    TextView tvJobInstructor;
    @BindView(R.id.tv_operate_ticket)
    TextView tvOperateTicket;
    @BindView(R.id.tv_job_ticket)
    TextView tvJobTicket;
    @BindView(R.id.tv_level_accept)
    TextView tvLevelAccept;
    @BindView(R.id.tv_style_control)
    TextView tvStyleControl;
    @BindView(R.id.tv_level_control)
    TextView tvLevelControl;
    @BindView(R.id.tv_level_risk)
    TextView tvLevelRisk;
    @BindView(R.id.tv_voltage_classes)
    EditText tvVoltageClasses;
    @BindView(R.id.tv_check_class)
    EditText tvCheckClass;
    @BindView(R.id.tv_tour_class)
    EditText tvTourClass;
    @BindView(R.id.tv_job_group)
    TextView tvJobGroup;
    @BindView(R.id.tv_job_specialty)
    TextView tvJobSpecialty;
    @BindView(R.id.tv_job_classes)
    EditText tvJobClasses;
    @BindView(R.id.tv_project_name)
    EditText tvProjectName;
    @BindView(R.id.tv_plan_start_time)
    TextView tvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_plan_nature)
    EditText tvPlanNature;
    @BindView(R.id.tv_job_mode)
    TextView tvJobMode;
    @BindView(R.id.tv_supervision_unit)
    TextView tvSupervisionUnit;
    @BindView(R.id.ll_supervision)
    LinearLayout llSupervision;
    @BindView(R.id.tv_supervision_person)
    TextView tvSupervisionPerson;
    @BindView(R.id.tv_supervision_phone)
    TextView tvSupervisionPhone;
    @BindView(R.id.tv_power_outage)
    TextView tvPowerOutage;
    @BindView(R.id.ll_tingdian)
    LinearLayout llTingDian;
    @BindView(R.id.tv_job_place)
    EditText tvJobPlace;
    @BindView(R.id.tv_job_record)
    TextView tvJobRecord;
    @BindView(R.id.tv_control_phone)
    TextView tvControlPhone;
    @BindView(R.id.tv_control_person)
    TextView tvControlPerson;
    @BindView(R.id.tv_control_unit)
    TextView tvControlUnit;
    @BindView(R.id.tv_responsible_phone)
    TextView tvResponsiblePhone;
    @BindView(R.id.tv_responsible_person)
    TextView tvResponsiblePerson;
    @BindView(R.id.tv_responsible_unit)
    TextView tvResponsibleUnit;

    /**
     * List views created lazily, one for each popup. Each keeps its adapter across calls, so only
     * the click listener is replaced on later showings.
     */
    private ListView listView;
    private ListView listViewUser;
    private ListView listViewYesOrNo;
    private ArrayAdapter adapter;
    /**
     * Shared backing data for every popup adapter. Whatever handler fills it last decides what the
     * visible popup lists, so it must be refilled before each show.
     */
    private List<String> entries;
    /**
     * Built once in initView and reused by both plan-time fields. Each tap replaces the range, the
     * selection and the listener.
     */
    private DateTimePicker dateTimePicker;
    /**
     * Stays null until its first use. The null check in each handler is what makes it build the
     * popup only once.
     */
    private PopupWindow popYesOrNo;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowUser;
    @BindView(R.id.tv_remarks)
    EditText tvRemarks;
    @BindView(R.id.tv_tone_dept)
    EditText tvToneDept;
    @BindView(R.id.tv_tone_content)
    EditText tvToneContent;
    @BindView(R.id.tv_task)
    EditText tvTask;

    @Override
    public int getLayoutId() {
        return R.layout.aty_create_work;
    }

    @Override
    public void initView() {
        entries = new ArrayList<>();
        // Creates the list before any click handler can clear or fill it.
        dateTimePicker = new DateTimePicker(this, 3);

        // Pre-fills the responsible-party fields with the logged-in user. These fields are
        // required in createWork, so a user who keeps them skips the picker. A user with no
        // department leaves the unit empty, and createWork then blocks submission until another
        // user is picked.
        UserInfo userInfo = App.mApp.getUserInfo();
        UserInfo.DepartBean depart = userInfo.getDepart();
        if (depart != null) {
            tvResponsibleUnit.setText(depart.getName());
        }
        tvResponsiblePerson.setText(userInfo.getRelName());
        tvResponsiblePhone.setText(userInfo.getTelNo());
    }

    /**
     * Nothing is loaded when the screen opens. Every list is fetched on demand when its field is
     * tapped.
     */
    @Override
    public void initNet() {
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Serves six fields that take only a yes or no answer. The tapped TextView is both the anchor
     * and the target of the choice.
     */
    @OnClick({R.id.tv_job_construct, R.id.tv_job_instructor, R.id.tv_operate_ticket, R.id.tv_job_ticket, R.id.tv_job_record, R.id.tv_power_outage})
    void yesOrNo(View view) {
        // Resets entries to the two answers every time, because the other popups may have left
        // their own items in the shared list.
        entries.clear();
        entries.add("是");
        entries.add("否");

        if (popYesOrNo == null) {
            listViewYesOrNo = new ListView(LTool.getContext());
            listViewYesOrNo.setBackgroundColor(ContextCompat.getColor(LTool.getContext(), R.color.white90));
            ArrayAdapter adapter = new ArrayAdapter<String>(LTool.getContext(), R.layout.item_popup_item, android.R.id.text1, entries);
            listViewYesOrNo.setAdapter(adapter);
            popYesOrNo = new PopupWindow(listViewYesOrNo, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
            popYesOrNo.setFocusable(true);
        }
        // The listener is set again on each tap because it captures the currently tapped view.
        // Keeping the first one would write every later choice into the first field tapped.
        listViewYesOrNo.setOnItemClickListener((parent, view1, position, id) -> {
            ((TextView) view).setText(entries.get(position));
            popYesOrNo.dismiss();
        });
        // The power-outage field is placed at the bottom of the window, using the outage row only
        // for its window. Every other field drops down under its parent row, shifted 80 dp to the
        // right.
        if (view.getId() == R.id.tv_power_outage) {
            popYesOrNo.showAtLocation(llTingDian, Gravity.BOTTOM, 0, 10);
        } else {
            popYesOrNo.showAsDropDown((View) view.getParent(), LDensityTool.dp2px(this, 80), 0);
        }
    }

    /**
     * Three fields load their choices from the server and show them through generateCallback. The
     * other four fill entries with fixed options and show them at once through showPop.
     */
    @OnClick({R.id.tv_job_group, R.id.tv_level_accept, R.id.tv_style_control, R.id.tv_level_control, R.id.tv_level_risk, R.id.tv_job_specialty, R.id.tv_job_mode})
    void triggerPopup(View view) {
        switch (view.getId()) {
            case R.id.tv_job_group:
                // The request is asynchronous, so the popup appears only when the response
                // arrives. If the list is empty, it does not appear at all.
                pdc.getWorkCompanyList(generateCallback((TextView) view));
                break;
            case R.id.tv_job_mode:
                pdc.getWorkModeList(generateCallback((TextView) view));
                break;
            case R.id.tv_job_specialty:
                pdc.getMajorList(generateCallback((TextView) view));
                break;
            case R.id.tv_level_accept:
                entries.clear();
                entries.add("班组");
                entries.add("所对");
                entries.add("局级");
                entries.add("其他验收层级");
                showPop((TextView) view);
                break;
            case R.id.tv_style_control:
                entries.clear();
                entries.add("节点管控");
                entries.add("方案管控");
                entries.add("全过程管控");
                entries.add("其他管控方式");
                showPop((TextView) view);
                break;
            case R.id.tv_level_control:
                entries.clear();
                entries.add("班组");
                entries.add("所对");
                entries.add("局级");
                entries.add("其他管控层级");
                showPop((TextView) view);
                break;
            case R.id.tv_level_risk:
                entries.clear();
                entries.add("特高级风险");
                entries.add("高风险");
                entries.add("中风险");
                entries.add("低风险");
                entries.add("可接受风险");
                entries.add("其他风险");
                showPop((TextView) view);
                break;
        }
    }

    /**
     * Picks a user from the server list for one of three roles. The tapped row decides which unit,
     * person and phone fields are filled.
     */
    @OnClick({R.id.ll_supervision, R.id.ll_control, R.id.ll_responsible})
    void chooseUser(View view) {
        pdc.getUserList(new JsonCallback<List<UserInfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LToast.error(e.getMessage());
            }

            @Override
            public void onResponse(List<UserInfo> response, int i) {
                // Builds each label in the order of the response, as company name, then department
                // name, then name and phone separated by two spaces. Because of that order, a
                // row's id in the click listener is also its index into the response.
                entries.clear();
                for (UserInfo userInfo : response) {
                    String unit;
                    // A user with no company is labelled with a fixed outside-unit text instead of
                    // a company name. A user with no department adds no department name.
                    if (userInfo.getCompany() == null)
                        unit = "外单位";
                    else
                        unit = userInfo.getCompany().getName();
                    entries.add(unit + (userInfo.getDepart() == null ? "" : userInfo.getDepart().getName()) + "  " + userInfo.getRelName() + "  " + userInfo.getTelNo());
                }
                // Unlike showPop, this path does not notify the adapter after refilling entries
                // when the popup already exists.
                if (popupWindowUser == null) {
                    listViewUser = new ListView(LTool.getContext());
                    listViewUser.setBackgroundColor(ContextCompat.getColor(LTool.getContext(), R.color.white90));
                    ArrayAdapter adapter = new ArrayAdapter<String>(LTool.getContext(), R.layout.item_popup_item, android.R.id.text1, entries);
                    listViewUser.setAdapter(adapter);
                    popupWindowUser = new PopupWindow(listViewUser, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindowUser.setFocusable(true);
                }
                // Set again on each response so that the listener captures the latest response
                // list and the row tapped this time.
                listViewUser.setOnItemClickListener((parent, view1, position, id) -> {
                    // The id of an ArrayAdapter row is its position, so this selects the same user
                    // whose label was tapped.
                    UserInfo userInfo = response.get((int) id);
                    String unit;
                    if (userInfo.getCompany() == null)
                        unit = "外单位";
                    else
                        unit = userInfo.getCompany().getName();
                    // Uses the same unit rule as the label, with the company name or the
                    // outside-unit text followed by the department name. The stored unit therefore
                    // matches what the user saw.
                    String fullUnit = unit + (userInfo.getDepart() == null ? "" : userInfo.getDepart().getName());
                    String person = userInfo.getRelName();
                    String telNo = userInfo.getTelNo();
                    switch (view.getId()) {
                        case R.id.ll_supervision:
                            tvSupervisionUnit.setText(fullUnit);
                            tvSupervisionPerson.setText(person);
                            tvSupervisionPhone.setText(telNo);
                            break;
                        case R.id.ll_control:
                            tvControlUnit.setText(fullUnit);
                            tvControlPerson.setText(person);
                            tvControlPhone.setText(telNo);
                            break;
                        case R.id.ll_responsible:
                            tvResponsibleUnit.setText(fullUnit);
                            tvResponsiblePerson.setText(person);
                            tvResponsiblePhone.setText(telNo);
                            break;
                    }
                    popupWindowUser.dismiss();
                });
                // Drops down from the tapped row, 80 dp to the right, at full screen width.
                popupWindowUser.showAsDropDown(view, LDensityTool.dp2px(LTool.getContext(), 80), 0);
            }
        });
    }

    /**
     * Makes a callback that puts the name of each returned item into entries and shows it under
     * the given field. The three server-loaded fields share this code, and only the target
     * TextView differs.
     */
    private JsonCallback<List<Major>> generateCallback(TextView textView) {
        return new JsonCallback<List<Major>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LToast.error(e.getMessage());
            }

            @Override
            public void onResponse(List<Major> response, int id) {
                // A null or empty list shows a toast asking to contact the administrator. No popup
                // is shown, so entries still holds the items from the previous popup.
                if (response == null || response.size() < 1) {
                    LToast.normal("请先联系管理员把数据补充完整");
                    return;
                }
                entries.clear();
                for (Major major : response) {
                    entries.add(major.getName());
                }
                showPop(textView);
            }
        };
    }

    /**
     * Opens the date-time picker for either plan-time field. Both fields share one picker, and the
     * listener checks the view id to decide which field gets the result.
     */
    @OnClick({R.id.tv_plan_start_time, R.id.tv_plan_end_time})
    void triggerDatePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero while the picker counts from one, so a January date is
        // passed as month 1, not 0. The range starts today, so no earlier date can be chosen.
        dateTimePicker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // The range ends with the fifth year after this one, and the hour is preselected on the 24-hour clock.
        dateTimePicker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 5, 12, 31);
        // Starts the picker at the current date and time.
        dateTimePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        dateTimePicker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) (year, month, day, hour, minute) -> {
            // The picker passes its values as strings, which MessageFormat writes as they are. The
            // minute is padded to two digits, so 9:05 is written as "9:05", not "9:5".
            String timeString = MessageFormat.format("{0}/{1}/{2}  {3}:{4}", year, month, day, hour, (minute.length() < 2 ? "0" : "") + minute);
            // The two checks are separate ifs rather than an else, but a view has only one id, so
            // at most one field is written.
            if (view.getId() == R.id.tv_plan_start_time) {
                tvPlanStartTime.setText(timeString);
            }
            if (view.getId() == R.id.tv_plan_end_time) {
                tvPlanEndTime.setText(timeString);
            }
        });
        dateTimePicker.show();
    }

    /**
     * Shows the single-choice popup under the parent row of the given field, and a tap writes the
     * chosen text back into the field. The first call builds the popup at 550 px wide. Later calls
     * only notify the adapter, because entries has been refilled by then.
     */
    private void showPop(TextView tv) {
        if (popupWindow == null) {
            listView = new ListView(LTool.getContext());
            listView.setBackgroundColor(ContextCompat.getColor(LTool.getContext(), R.color.white90));
            adapter = new ArrayAdapter<String>(LTool.getContext(), R.layout.item_popup_item, android.R.id.text1, entries);
            listView.setAdapter(adapter);
            popupWindow = new PopupWindow(listView, 550, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
        } else
            adapter.notifyDataSetChanged();
        // Replaced on every call so that the choice goes to the field tapped this time and not the
        // one captured on the first call.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The row id equals its position for ArrayAdapter, so this reads the tapped item from
            // entries.
            tv.setText(entries.get((int) id));
            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown((View) tv.getParent(), LDensityTool.dp2px(this, 80), 0);
    }

    /**
     * Reads the required fields first and returns with a toast if any of them is empty after
     * trimming. Only then does it read the optional fields and build the request.
     */
    @OnClick(R.id.btn_finish)
    void createWork() {
        String jobContent  = tvTask.getText().toString().trim();
        String jobSpecialty = tvJobSpecialty.getText().toString().trim();
        String jobGroup = tvJobGroup.getText().toString().trim();
        String jobPlace = tvJobPlace.getText().toString().trim();
        String planStarttime = tvPlanStartTime.getText().toString().trim();
        String planEndtime = tvPlanEndTime.getText().toString().trim();
        String jobMode = tvJobMode.getText().toString().trim();
        String jobSuperviseUnit = tvSupervisionUnit.getText().toString().trim();
        String jobSupervisePerson = tvSupervisionPerson.getText().toString().trim();
        String jobSupervisePhone = tvSupervisionPhone.getText().toString().trim();
        String jobControlUnit = tvControlUnit.getText().toString().trim();
        String jobControlPerson = tvControlPerson.getText().toString().trim();
        String jobControlPhone = tvControlPhone.getText().toString().trim();
        String jobResponsibleUnit = tvResponsibleUnit.getText().toString().trim();
        String jobResponsiblePerson = tvResponsiblePerson.getText().toString().trim();
        String jobResponsiblePhone = tvResponsiblePhone.getText().toString().trim();
        // Checks the sixteen required values, which cover content, specialty, group, place, both
        // plan times, mode, and unit, person and phone for each of the three roles. The toast
        // tells the user to fill in the red-labelled fields.
        if (TextUtils.isEmpty(jobContent) || TextUtils.isEmpty(jobSpecialty) || TextUtils.isEmpty(jobGroup) || TextUtils.isEmpty(jobPlace) || TextUtils.isEmpty(planStarttime) ||
                TextUtils.isEmpty(planEndtime) || TextUtils.isEmpty(jobMode) || TextUtils.isEmpty(jobSuperviseUnit) || TextUtils.isEmpty(jobSupervisePerson) || TextUtils.isEmpty(jobSupervisePhone) ||
                TextUtils.isEmpty(jobControlUnit) || TextUtils.isEmpty(jobControlPerson) || TextUtils.isEmpty(jobControlPhone) || TextUtils.isEmpty(jobResponsibleUnit) || TextUtils.isEmpty(jobResponsiblePerson) || TextUtils.isEmpty(jobResponsiblePhone)) {
            LToast.normal("请把红色字体的信息填写完整再创建");
            return;
        }
        // These fields are optional and are sent even when empty.
        String projectName = tvProjectName.getText().toString().trim();
        String planNature = tvPlanNature.getText().toString().trim();
        String jobClasses = tvJobClasses.getText().toString().trim();
        String tourClass = tvTourClass.getText().toString().trim();
        String checkClass = tvCheckClass.getText().toString().trim();
        String voltageClasses = tvVoltageClasses.getText().toString().trim();
        String levelRisk = tvLevelRisk.getText().toString().trim();
        String levelControl = tvLevelControl.getText().toString().trim();
        String stlyeControl = tvStyleControl.getText().toString().trim();
        String levelAccept = tvLevelAccept.getText().toString().trim();
        String jobTicket = tvJobTicket.getText().toString().trim();
        String operateTicket = tvOperateTicket.getText().toString().trim();
        String jobInstuctor = tvJobInstructor.getText().toString().trim();
        String jobRecord = tvJobRecord.getText().toString().trim();
        String jobConstruct = tvJobConstruct.getText().toString().trim();
        String toneDept = tvToneDept.getText().toString().trim();
        String toneContent = tvToneContent.getText().toString().trim();
        String remarks = tvRemarks.getText().toString().trim();
        String powerOutage = tvPowerOutage.getText().toString().trim();

        JsonParams params = new JsonParams();
        // The department id comes from the logged-in user, not from the responsible unit shown on
        // screen, which may have been changed by picking another user. A user with no department
        // sends none.
        UserInfo.DepartBean depart = App.mApp.getUserInfo().getDepart();
        params.addParams("deptId", depart == null ? null : depart.getId());
        params.addParams("projectName", projectName);
        params.addParams("jobContent", jobContent);
        params.addParams("planNature", planNature);
        params.addParams("jobClasses", jobClasses);
        params.addParams("jobSpecialty", jobSpecialty);
        params.addParams("jobGroup", jobGroup);
        params.addParams("jobPlace", jobPlace);
        params.addParams("planStarttime", planStarttime);
        params.addParams("planEndtime", planEndtime);
        params.addParams("jobMode", jobMode);
        params.addParams("tourClass", tourClass);
        params.addParams("checkClass", checkClass);
        params.addParams("voltageClasses", voltageClasses);
        // Each role is sent as one value in the form unit/person/phone. An empty person would give
        // two slashes side by side, but the check above rules that out.
        params.addParams("jobSupervise", jobSuperviseUnit + "/" + jobSupervisePerson + "/" + jobSupervisePhone);
        params.addParams("jobControl", jobControlUnit + "/" + jobControlPerson + "/" + jobControlPhone);
        params.addParams("jobResponsible", jobResponsibleUnit + "/" + jobResponsiblePerson + "/" + jobResponsiblePhone);
        params.addParams("levelRisk", levelRisk);
        params.addParams("levelControl", levelControl);
        params.addParams("stlyeControl", stlyeControl);
        params.addParams("levelAccept", levelAccept);
        params.addParams("jobTicket", jobTicket);
        params.addParams("operateTicket", operateTicket);
        params.addParams("jobInstuctor", jobInstuctor);
        params.addParams("jobRecord", jobRecord);
        params.addParams("jobConstruct", jobConstruct);
        params.addParams("toneDept", toneDept);
        params.addParams("toneContent", toneContent);
        params.addParams("powerOutage", powerOutage);
        params.addParams("remarks", remarks);
        // jobType carries the same value as jobClasses.
        params.addParams("jobType", jobClasses);
        // Every new work item is sent with status "0".
        params.addParams("jobStatus", "0");

        // On failure a toast shows the exception message and the screen stays open with its fields
        // intact. On success the screen closes.
        pdc.addWork(params, new JsonCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LToast.error(e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                LToast.normal("创建成功");
                CreateWorkActivity.this.finish();
            }
        });
    }
}
