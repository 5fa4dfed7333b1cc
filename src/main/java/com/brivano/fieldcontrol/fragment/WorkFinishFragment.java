/*
 * Collects and syncs photos for six checkpoints at the end of a field job. Each checkpoint slot
 * pairs a photo grid with a note field, an info icon and a button that opens a rule-violation
 * dialog. initView builds the slots, initNet loads each slot's stored photos from the server, and
 * onActivityResult routes picker and preview results back to a slot by request code. The slot
 * index i ties everything together: it selects the entry in selectList, adapterList, ets and
 * picTitles, sets the request-code offset, and is sent to the server as a string. Uploads, deletes
 * and dialogs are delegated to the host, which must be a MyWorkCameraActivity.
 */
package com.brivano.fieldcontrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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

public class WorkFinishFragment extends BaseFragment {

    /**
     * The six note fields and six grids are added to ordered lists in initRecyclerView, so et_1
     * belongs with rv_work_finished_1, and so on through et_6 with rv_after_restore_electric_2;
     * that pairing fixes each slot's index.
     */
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
    @BindView(R.id.rv_work_finished_1)
    RecyclerView mRvWorkFinished1;
    @BindView(R.id.rv_work_finished_2)
    RecyclerView mRvWorkFinished2;
    @BindView(R.id.rv_work_ticket_finished)
    RecyclerView mRvWorkTicketFinished;
    @BindView(R.id.rv_before_restore_electric)
    RecyclerView mRvBeforeRestoreElectric;
    @BindView(R.id.rv_after_restore_electric_1)
    RecyclerView mRvAfterRestoreElectric1;
    @BindView(R.id.rv_after_restore_electric_2)
    RecyclerView mRvAfterRestoreElectric2;

    /**
     * 照片关键节点title
     */
    private String[] picTitles;
    /**
     * selectPicResult的Adapter
     */
    private List<SelectPicResultAdapter> adapterList;

    /**
     * 要提交的照片的路径list
     */
    private List<ArrayList<String>> selectList;
    /**
     * 动态添加editText
     */
    private List<AppCompatEditText> ets;

    /**
     * Builds the violation record for the tapped checkpoint and hands it to the host's dialog. The
     * three lists are filled separately and their lengths differ per case: tv_upload4 adds four
     * problems but five performances and five requests. Entries are therefore not matched by
     * position. tv_upload5 and tv_upload6 produce identical content.
     */
    @OnClick({R.id.tv_upload1, R.id.tv_upload2, R.id.tv_upload3, R.id.tv_upload4, R.id.tv_upload5, R.id.tv_upload6})
    void onClick(View view) {
        MyWorkCameraActivity activity = (MyWorkCameraActivity) getActivity();

        // Starts empty so the values passed to showDialog stay defined even if no case matches;
        // each of the six bound ids does set it.
        String failureBusinessLink = "";
        ArrayList<String> illegalProblems = new ArrayList<>();
        ArrayList<String> specificProblemPerformances = new ArrayList<>();
        ArrayList<String> standardRequests = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_upload1:
                failureBusinessLink = "工作接地措施拆除";
                illegalProblems.add("未用登记表进行接地线装拆登记");
                specificProblemPerformances.add("关联操作票线路工作接地使用登记管理表无记录");
                standardRequests.add("《电力安全工作规程》9.4.1.1现场安全措施的要求，正确完整地填写调度命令票");
                illegalProblems.add("停电验电装设接地线顺序错误");
                specificProblemPerformances.add("未按安规要求开展同杆架设多层线路验电和挂设接地线工作");
                standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.3.10条“禁止作业人员越过未经验电、接地的线路对上层、远侧线路验电");
                break;
            case R.id.tv_upload2:
                failureBusinessLink = "工作票作业终结";
                illegalProblems.add("未用登记表进行接地线装拆登记");
                specificProblemPerformances.add("关联操作票线路工作接地使用登记管理表无记录");
                standardRequests.add("《电力安全工作规程》9.4.1.1现场安全措施的要求，正确完整地填写调度命令票");
                break;
            case R.id.tv_upload3:
                failureBusinessLink = "工作票终结";
                illegalProblems.add("工作票终结栏安全措施拆除记录填写错漏");
                specificProblemPerformances.add("工作票填写不规范：工作票的终结“调度汇报”栏填写有误，该项工作属于厂站许可模式的线路第一种工作票，汇报调度栏未拆除接地线装设地点及编号属于运行单位所装设的接地线在“许可人措施终结”栏进行填写");
                standardRequests.add("《工作票实施规范（配电部分）》5.7.22.2条款规定：厂站许可模式下“工作票的终结”的要求填写，在“未拆除接地线装设地点及编号”处多填写了一组未拆除接地线装设地点及编号");
                specificProblemPerformances.add("工作终结栏填写不规范：工作票票号为2017-04-4-238工作票，“应设遮栏、应挂标示牌（注明位置）：”栏填写为“35kV三营变电站10kV牛街线T福和支线133杆前段线路带电”，未按要求填写");
                standardRequests.add("《中国南方电网有限责任公司工作票实施规范》\n（2017版配电部分）5.7.12：c） 应设遮栏、应挂标示牌（注明位置）：填写运行单位负责装设的遮栏、围栏和悬挂标示牌的具体位置和内容。《样例能源分局安全生产考核实施方案》附录C:D8");
                specificProblemPerformances.add("工作终结栏填写不规范：“作业终结栏”内“所装设接地线共（  ）组”，括号内未填写");
                standardRequests.add("《工作票实施规范》：5.7.22  工作票的终结\n5.7.22.1  非厂站许可模式下的“工作票的终结”：\na） 作业终结：由工作负责人向工作许可人报告作业完工情况，双方办理相应的作业终结手续，终结方式按实际情况填写（“当面办理”、“电话办理”、“派人办理”、或“信息系统办理”），非“当面办理”方式终结的，工作许可人、工作负责人互代填写相应内容并代签名。工作许可人和工作负责人所持有的工作票均需填写");
                break;
            case R.id.tv_upload4:
                failureBusinessLink = "操作票填写审核";
                illegalProblems.add("单位名称填写错误");
                specificProblemPerformances.add("（单位名称）现场电气操作票单位填写错误：操作票单位名称填写为“样例能源分局”，未严格按照云南电网有限责任公司生产作业管理业务指导书之规定");
                standardRequests.add("《云南电网有限责任公司生产作业管理业务指导书》之规定，即从2017年03月01日开始，单位名称应填写本单位");
                illegalProblems.add("操作项目术语使用不规范");
                specificProblemPerformances.add("操作票操作项目术语使用不规范。例：操作票操作项目术语使用错误，“拉开”……接地开关错写为“断开”");
                standardRequests.add("《电气操作导则》3.2.4.3条规定：3.2.4.2 断开\n是指各种断路器（负荷开关）通过人工操作使其由合闸位置转为分闸位置的操作。3.2.4.3 拉开\n是指各种隔离开关、接地开关、跌落式熔断器通过人工操作使其由合上位置转为拉开位置的操作");
                illegalProblems.add("操作项未规范填写设备双重名称和编号");
                specificProblemPerformances.add("操作任务填写未按设备双重名称和编号进行填写");
                specificProblemPerformances.add("操作票填写不规范：操作票操作项装（拆）的接地线未写编号");
                standardRequests.add("《电气操作导则》6.1.2规定 填写操作票应正确使用调度术语、操作术语和位置术语，设备名称编号应严格按照现场标示牌所示双重名称填写");
                standardRequests.add("《电气操作导则》6.1.18现场电气操作票“操作项目”栏填写内容（f）装设、拆除的接地线及编号。《样例能源分局安全生产考核实施方案（2017版）》附录C:D4");
                illegalProblems.add("操作票填写合并操作项");
                specificProblemPerformances.add("操作票操作项目并项：操作票某项操作出现并项操作的情况");
                standardRequests.add("《云南电网公司变电站电气操作票实施细则》第6.2.13条规定：操作项目不得并项填写，一个操作项目只应有一个动词");
                break;
            case R.id.tv_upload5:
                failureBusinessLink = "操作票执行";
                illegalProblems.add("无票操作或操作票填写实际操作任务不相符");
                specificProblemPerformances.add("无票操作");
                specificProblemPerformances.add("操作票操作任务与实际操作任务不符");
                standardRequests.add("《中国南方电网有限责任公司安全生产禁令》五、严禁违规无票工作、无票操作、无监护人操作和解锁操作");
                break;
            case R.id.tv_upload6:
                failureBusinessLink = "操作票执行";
                illegalProblems.add("无票操作或操作票填写实际操作任务不相符");
                specificProblemPerformances.add("无票操作");
                specificProblemPerformances.add("操作票操作任务与实际操作任务不符");
                standardRequests.add("《中国南方电网有限责任公司安全生产禁令》五、严禁违规无票工作、无票操作、无监护人操作和解锁操作");
                break;
        }
        activity.showDialog(failureBusinessLink, illegalProblems, specificProblemPerformances, standardRequests);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_work_finish;
    }

    @Override
    public void initView() {
        mStatusView.onSuccessView();
        // The title array is indexed by slot, so it needs at least six entries for the
        // picTitles[i] lookup in onActivityResult.
        picTitles = getResources().getStringArray(R.array.work_finish_key_node);
        initRecyclerView();
        // Each info icon opens a text dialog for its slot, passing the zero-based index as a
        // string together with the same "zyzj" stage key used for uploads and deletes.
        int[] textIcons = {R.id.imv_info1, R.id.imv_info2, R.id.imv_info3, R.id.imv_info4, R.id.imv_info5, R.id.imv_info6};
        for (int i = 0; i < textIcons.length; i++) {
            final int finalI = i;
            getView().findViewById(textIcons[i]).setOnClickListener(v -> {
                ((MyWorkCameraActivity) getActivity()).showTextDialog("zyzj", "" + finalI);
            });
        }

    }

    /**
     * Creates the per-slot lists. selectList.get(i) is the same list object the i-th adapter
     * displays, so every later method updates a grid by editing that list and calling
     * notifyDataSetChanged on adapterList.get(i).
     */
    private void initRecyclerView() {
        //recycler path
        selectList = new ArrayList<>();
        //recycler adapter
        adapterList = new ArrayList<>();
        //editText
        ets = new ArrayList<>(6);

        List<RecyclerView> rvList = new ArrayList<>(6);
        rvList.add(mRvWorkFinished1);
        rvList.add(mRvWorkFinished2);
        rvList.add(mRvWorkTicketFinished);
        rvList.add(mRvBeforeRestoreElectric);
        rvList.add(mRvAfterRestoreElectric1);
        rvList.add(mRvAfterRestoreElectric2);

        ets.add(et1);
        ets.add(et2);
        ets.add(et3);
        ets.add(et4);
        ets.add(et5);
        ets.add(et6);

        for (int i = 0; i < rvList.size(); i++) {
            //recyclerview data
            ArrayList<String> selectedPhotos = new ArrayList<>();
            // The "addPic" marker is kept as the last element of every slot list. The preview
            // slice, the picker insert and the server load all work relative to it.
            selectedPhotos.add("addPic");
            selectList.add(selectedPhotos);
            SelectPicResultAdapter adapter = new SelectPicResultAdapter(getContext(), selectedPhotos);
            adapterList.add(adapter);
            RecyclerView recyclerView = rvList.get(i);
            // Four photos per row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            final int finalI = i;
            adapter.setOnItemClickListener(new SelectPicResultAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.clear();
                    ArrayList<String> selected = selectList.get(finalI);
                    // Drops the trailing marker so the preview shows only real photos; for [a, b,
                    // addPic] it previews [a, b], and position indexes into that list.
                    photos.addAll(selected.subList(0, selected.size() - 1));
                    // Uses request code 666 + slot, e.g. 668 for slot 2, while the picker uses 233
                    // + slot. With six slots the ranges 233–238 and 666–671 never overlap.
                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(true)
                            .start(getActivity(), WorkFinishFragment.this, finalI + 666);
                }

                @Override
                public void onAddClick(int selectedCount) {
                    // Caps each slot at nine photos: with selectedCount 3 the picker lets the user
                    // choose 6 more.
                    PhotoPicker.builder()
                            .setPhotoCount(9 - selectedCount)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(true)
                            .start(getActivity(), WorkFinishFragment.this, finalI + 233);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        //通过requestCode判断是哪个RV的返回
        List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        // Each slot is tested against both request-code ranges, so a code from 233–238 or 666–671
        // matches exactly one slot and one branch.
        for (int i = 0; i < adapterList.size(); i++) {
            // Picker result. For example, code 235 inserts the new paths before the marker in slot
            // 2, refreshes that grid, and uploads them with picTitles[2] and the current text of
            // et3.
            if (requestCode == i + 233) {
                ArrayList<String> select = selectList.get(i);
                //添加要显示的图片
                select.addAll(select.size() - 1, photos);
                adapterList.get(i).notifyDataSetChanged();

                //调用上传方法，进行多张上传
                ((MyWorkCameraActivity) getActivity()).uploadMyWorkPic(photos, "zyzj", String.valueOf(i), picTitles[i], ets.get(i).getText().toString());
            } else if (requestCode == i + 666) {
                //从item的点击页面回来，同步一下数据源
                ArrayList<String> select = selectList.get(i);
                // After preview the returned list replaces the slot's photos; the removed ones
                // (plus "addPic") are first deleted on the server. "addPic" is then appended again
                // because the preview list never holds the sentinel.
                select.removeAll(photos);
                ((MyWorkCameraActivity) getActivity()).deleteMyWorkPic(select, "zyzj", String.valueOf(i));
                select.clear();
                select.addAll(photos);
                select.add("addPic");
                adapterList.get(i).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initNet() {
        // The work whose photos are loaded comes from the host activity's launch-intent extra
        // "work_id".
        String workId = getActivity().getIntent().getStringExtra("work_id");
        for (int i = 0; i < adapterList.size(); i++) {

            // Sends one request per slot. Responses may return in any order, so the slot is taken
            // from the response's infoCode rather than from the loop index.
            pdc.previewMyJobImg(workId, "zyzj", "" + i, new JsonCallback<ReqParamsUploadMyWork>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    LogTool.e(e.getMessage());
                    LToast.normal(e.getMessage());
                }

                @Override
                public void onResponse(ReqParamsUploadMyWork response, int i) {
                    // A null response or an empty or missing picture list leaves the slot showing
                    // only the add marker.
                    if (response != null && response.getPicList()!=null && response.getPicList().size()>0) {
                        ((MyWorkCameraActivity) getActivity()).setFinish(true);
                        int infoCode = Integer.parseInt(response.getInfoCode());
                        List<UserInfo.ImageBean> picList = response.getPicList();
                        ArrayList<String> select = selectList.get(infoCode);
                        for (int j = 0; j < picList.size(); j++) {
                            // Server file names become displayable addresses by prefixing
                            // Constant.PREFIX_PIC. Each one is inserted before the marker so the
                            // marker stays last.
                            String newFileName = Constant.PREFIX_PIC + picList.get(j).getNewFileName();
                            LogTool.e(newFileName);
                            //要在addPic的前一个添加图片地址
                            select.add(select.size() - 1, newFileName);
                        }
                        // Refreshes only the grid of the slot named by infoCode.
                        adapterList.get(infoCode).notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
