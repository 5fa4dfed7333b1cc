/*
 * Lets a user attach photos to eight numbered sections of a work record, each with a note field,
 * and shows a fixed checklist for each section. initRecyclerView gives each section an index from
 * 0 to 7 and pairs it with a RecyclerView, an EditText, a photo list and an adapter. That index,
 * as a string with "zyss", is the section code in every upload, delete and preview call made
 * through the host activity. Picker and preview results come back through onActivityResult by
 * request code, and initNet fills the lists from the server, so it needs adapterList to be built
 * first. The host must be MyWorkCameraActivity, since each callback casts getActivity() to it.
 */
package com.brivano.fieldcontrol.fragment;

import android.app.Activity;
import android.app.AlertDialog;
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
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

public class WorkDoingFragment extends BaseFragment {

	@BindView(R.id.rv_before_operation_ticket)
	RecyclerView rvBeforeOperationTicket;
	@BindView(R.id.rv_doing_operation_ticket)
	RecyclerView rvDoingOperationTicket;
	@BindView(R.id.rv_work_ticket)
	RecyclerView rvWorkTicket;
	@BindView(R.id.rv_safety_precautions)
	RecyclerView rvSafetyPrecautions;
	@BindView(R.id.rv_high_place_operation)
	RecyclerView rvHighPlaceOperation;
	@BindView(R.id.rv_tight_line_operation)
	RecyclerView rvTightLineOperation;
	@BindView(R.id.rv_adjacent_electrified_body)
	RecyclerView rvAdjacentElectrifiedBody;
	@BindView(R.id.rv_change_manage)
	RecyclerView rvChangeManage;

	/**
	 * One photo list per section, in rvList order, each keeping the "addPic" placeholder as its
	 * last element so the adapter can draw an add button after the real photos.
	 */
	private List<ArrayList<String>> selectList;
	/**
	 * Adapters in the same order as selectList, so index i of each refers to the same section.
	 */
	private List<SelectPicResultAdapter> adapterList;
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
	@BindView(R.id.et_7)
	AppCompatEditText et7;
	@BindView(R.id.et_8)
	AppCompatEditText et8;
	/**
	 * Note fields in section order; upload reads the text of the field at the same index as the
	 * photo list.
	 */
	private List<AppCompatEditText> ets;
	/**
	 * Titles read from a string array resource and indexed by section, so the array needs at least
	 * eight entries or an upload for a higher section throws.
	 */
	private String[] picTitles;

	@Override
	public int getLayoutId() {
		return R.layout.fm_work_doing;
	}

	@Override
	public void initView() {
		mStatusView.onSuccessView();
		// picTitles has to be loaded before any upload can happen, which only occurs after a
		// picker result arrives.
		picTitles = getResources().getStringArray(R.array.work_doing_key_node);
		initRecyclerView();
		int[] textIcons = {R.id.imv_info1, R.id.imv_info2, R.id.imv_info3, R.id.imv_info4, R.id.imv_info5, R.id.imv_info6, R.id.imv_info7, R.id.imv_info8};
		// The info icons are looked up on the fragment's own view. Each
		// icon passes its own index, 0 to 7, as a string.
		for (int i = 0; i < textIcons.length; i++) {
			// A copy of the loop counter, because the lambda can only capture an effectively final
			// value.
			int finalI = i;
			getView().findViewById(textIcons[i]).setOnClickListener(v -> ((MyWorkCameraActivity) getActivity()).showTextDialog("zyss", "" + finalI));
		}
	}

	/**
	 * Builds the eight per-section lists and wires their adapters. It must run before initNet and
	 * onActivityResult, which index into selectList and adapterList.
	 */
	private void initRecyclerView() {
		selectList = new ArrayList<>();
		adapterList = new ArrayList<>();
		ets = new ArrayList<>(8);
		// The order of these adds fixes each section's index, which is what the server sees as its
		// section code.
		List<RecyclerView> rvList = new ArrayList<>(8);
		rvList.add(rvBeforeOperationTicket);
		rvList.add(rvDoingOperationTicket);
		rvList.add(rvWorkTicket);
		rvList.add(rvSafetyPrecautions);
		rvList.add(rvHighPlaceOperation);
		rvList.add(rvTightLineOperation);
		rvList.add(rvAdjacentElectrifiedBody);
		rvList.add(rvChangeManage);
		ets.add(et1);
		ets.add(et2);
		ets.add(et3);
		ets.add(et4);
		ets.add(et5);
		ets.add(et6);
		ets.add(et7);
		ets.add(et8);
		// For each section, this creates a list that holds only the placeholder, an adapter over
		// that same list object, and a four-column grid. Later changes to the list are then picked
		// up by notify calls on that adapter.
		for (int i = 0; i < rvList.size(); i++) {
			ArrayList<String> selectedPhotos = new ArrayList<>();
			selectedPhotos.add("addPic");
			selectList.add(selectedPhotos);
			SelectPicResultAdapter adapter = new SelectPicResultAdapter(getContext(), selectedPhotos);
			adapterList.add(adapter);
			RecyclerView recyclerView = rvList.get(i);
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);
			final int finalI = i;
			// Request codes: 666 + index for preview, 233 + index for picking
			adapter.setOnItemClickListener(new SelectPicResultAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					ArrayList<String> photos = new ArrayList<>();
					photos.clear();
					ArrayList<String> selected = selectList.get(finalI);
					// The preview gets every entry except the last one, the placeholder, so
					// positions in the preview match positions in the grid. For example,
					// ["a","b","addPic"] gives ["a","b"].
					photos.addAll(selected.subList(0, selected.size() - 1));
					PhotoPreview.builder()
							.setPhotos(photos)
							.setCurrentItem(position)
							.setShowDeleteButton(true)
							.start(getActivity(), WorkDoingFragment.this, finalI + 666);
				}

				@Override
				public void onAddClick(int selectedCount) {
					// The picker allows at most 9 minus the count the adapter passes. For example,
					// 3 leaves room for 6 more.
					PhotoPicker.builder()
							.setPhotoCount(9 - selectedCount)
							.setShowCamera(true)
							.setShowGif(true)
							.setPreviewEnabled(true)
							.start(getActivity(), WorkDoingFragment.this, finalI + 233);
				}
			});
			// Deletion from the grid asks for confirmation first. Nothing changes if the user
			// cancels.
			adapter.setOnDeleteClickListener(position -> {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
				dialog.setMessage("确定删除该图片吗");
				dialog.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss());
				// The photo is removed from the list and the adapter notified; the removed photo
				// alone is handed to the activity, which deletes it on the server.
				dialog.setPositiveButton("确定", (dialog1, which) -> {
					// This removes by index, not by value, and also reads back the path that was
					// removed. The position must still point at a real photo and not the
					// placeholder.
					String removed = selectedPhotos.remove(position);
					adapter.notifyItemRemoved(position);
					((MyWorkCameraActivity) getActivity()).deleteMyWorkPic(new ArrayList<>(Collections.singletonList(removed)), "zyss", String.valueOf(finalI));
				});
				dialog.show();
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and previews, and results with no Intent, change nothing.
		if (resultCode == Activity.RESULT_OK && data != null) {
			List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
			// Each section's two request codes are checked in turn. The ranges 233–240 and 666–673
			// never overlap, so at most one branch runs for a given code.
			for (int i = 0; i < adapterList.size(); i++) {
				if (requestCode == i + 233) {
					ArrayList<String> select = selectList.get(i);
					// New paths go just before the placeholder. For example, ["a","addPic"] plus
					// ["b","c"] becomes ["a","b","c","addPic"]. Only the newly picked photos are
					// uploaded, with that section's title and current note text.
					select.addAll(select.size() - 1, photos);
					adapterList.get(i).notifyDataSetChanged();
					((MyWorkCameraActivity) getActivity()).uploadMyWorkPic(photos, "zyss", String.valueOf(i), picTitles[i], ets.get(i).getText().toString());
				} else if (requestCode == i + 666) {
					// A preview returns the photos that are left after deletions inside the
					// preview. The removed ones (plus "addPic") are deleted on the server, then the
					// list is rebuilt from the kept ones and the placeholder is put back at the end.
					ArrayList<String> select = selectList.get(i);
					// This narrows select down to the removed photos. For example,
					// ["a","b","c","addPic"] with kept ["a","c"] leaves ["b","addPic"], which is
					// what the delete call receives.
					select.removeAll(photos);
					((MyWorkCameraActivity) getActivity()).deleteMyWorkPic(select, "zyss", String.valueOf(i));
					// The rebuild has to come after the delete call, because select itself holds
					// the list of removed photos until it is cleared here.
					select.clear();
					select.addAll(photos);
					select.add("addPic");
					adapterList.get(i).notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public void initNet() {
		// The work id comes from the host activity's launch Intent, not from fragment arguments.
		String workId = getActivity().getIntent().getStringExtra("work_id");
		// One preview request is sent per section. Replies may arrive in any order, so each reply
		// finds its section by its own infoCode, not by this loop index.
		for (int i = 0; i < adapterList.size(); i++) {
			pdc.previewMyJobImg(workId, "zyss", String.valueOf(i), new JsonCallback<ReqParamsUploadMyWork>() {
				@Override
				public void onError(Call call, Exception e, int id) {
					LogTool.e(e.getMessage());
					LToast.normal(e.getMessage());
				}

				@Override
				public void onResponse(ReqParamsUploadMyWork response, int id) {
					// A null reply or an empty picture list leaves the section unchanged and does
					// not call setDoing. Any section with at least one stored picture does call
					// it.
					if (response == null || response.getPicList() == null || response.getPicList().size() <= 0)
						return;
					((MyWorkCameraActivity) getActivity()).setDoing();
					// infoCode must parse as an integer from 0 to 7. Any other value throws,
					// either here or when the lists are indexed.
					int infoCode = Integer.parseInt(response.getInfoCode());
					List<UserInfo.ImageBean> picList = response.getPicList();
					ArrayList<String> select = selectList.get(infoCode);
					for (int j = 0; j < picList.size(); j++) {
						// Stored file names are turned into full paths by adding
						// Constant.PREFIX_PIC in front.
						final String newFileName = Constant.PREFIX_PIC + picList.get(j).getNewFileName();
						LogTool.e("infoCode: " + infoCode);
						LogTool.e(newFileName);
						// Each stored picture is inserted before the placeholder, so it stays last
						// and the server order is kept.
						select.add(select.size() - 1, newFileName);
					}
					adapterList.get(infoCode).notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Shows a fixed checklist for the section whose upload button was tapped. failureBusinessLink
	 * is the section heading. illegalProblems holds item titles, and specificProblemPerformances
	 * and standardRequests hold descriptions and the rules they cite, passed on as lists in
	 * matching order.
	 */
	@OnClick({R.id.tv_upload1, R.id.tv_upload2, R.id.tv_upload3, R.id.tv_upload4, R.id.tv_upload5, R.id.tv_upload6, R.id.tv_upload7, R.id.tv_upload8})
	void onClick(View view) {
		// Each case below fills the three lists with hardcoded checklist text. Descriptions and
		// rules are added in pairs, so index k of one belongs with index k of the other. The title
		// list can be shorter. For example, the first button gives four titles and five
		// description and rule pairs, because its third title covers two pairs.
		MyWorkCameraActivity activity = (MyWorkCameraActivity) getActivity();
		String failureBusinessLink = "";
		ArrayList<String> illegalProblems = new ArrayList<>();
		ArrayList<String> specificProblemPerformances = new ArrayList<>();
		ArrayList<String> standardRequests = new ArrayList<>();
		// An id that matches no case leaves failureBusinessLink and all three lists empty, and the
		// dialog is still shown.
		switch (view.getId()) {
			// The first button's case builds its checklist with four titles.
			case R.id.tv_upload1:
				failureBusinessLink = "操作票填写审核";
				illegalProblems.add("单位名称填写错误");
				specificProblemPerformances.add("（单位名称）现场电气操作票单位填写错误：操作票单位名称填写为“大理供电局”，未严格按照云南电网有限责任公司生产作业管理业务指导书之规定");
				standardRequests.add("《云南电网有限责任公司生产作业管理业务指导书》之规定，即从2017年03月01日开始，单位名称应填写本单位");
				illegalProblems.add("操作项目术语使用不规范");
				specificProblemPerformances.add("操作票操作项目术语使用不规范。例：操作票操作项目术语使用错误，“拉开”……接地开关错写为“断开”");
				standardRequests.add("《电气操作导则》3.2.4.3条规定：3.2.4.2 断开\n是指各种断路器（负荷开关）通过人工操作使其由合闸位置转为分闸位置的操作。3.2.4.3 拉开\n是指各种隔离开关、接地开关、跌落式熔断器通过人工操作使其由合上位置转为拉开位置的操作");
				illegalProblems.add("操作项未规范填写设备双重名称和编号");
				specificProblemPerformances.add("操作任务填写未按设备双重名称和编号进行填写");
				specificProblemPerformances.add("操作票填写不规范：操作票操作项装（拆）的接地线未写编号");
				standardRequests.add("《电气操作导则》6.1.2规定 填写操作票应正确使用调度术语、操作术语和位置术语，设备名称编号应严格按照现场标示牌所示双重名称填写");
				standardRequests.add("《电气操作导则》6.1.18现场电气操作票“操作项目”栏填写内容（f）装设、拆除的接地线及编号。《大理供电局安全生产考核实施方案（2017版）》附录C:D4");
				illegalProblems.add("操作票填写合并操作项");
				specificProblemPerformances.add("操作票操作项目并项：操作票某项操作出现并项操作的情况");
				standardRequests.add("《云南电网公司变电站电气操作票实施细则》第6.2.13条规定：操作项目不得并项填写，一个操作项目只应有一个动词");
				break;
			// This case and the fourth button's case add the same single title and the same six
			// description and rule pairs. Only the heading differs.
			case R.id.tv_upload2:
				failureBusinessLink = "检修接地措施实施\n操作票执行";
				illegalProblems.add("现场接地线与工作票填写不一致或未记录");
				specificProblemPerformances.add("（工作票填写不规范：工作票填写接地线数量与实际情况不一致");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.1.10\u3000作业现场装设的工作接地线应列入工作票，工作负责人应确认所有工作接地线均已装设完成后，方可开工。若线路工作中使用分组派工单分组工作时，每个小组各自工作接地线均已装设完成，经工作负责人核实同意后，该小组可开始工作");
				specificProblemPerformances.add("接地线装拆记录不规范：接地线装拆登记表未进行填写");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.3.9\u3000线路工作装拆接地线时应填写“线路工作接地线使用登记管理表”（见附录E），并作为工作票的附件保存");
				specificProblemPerformances.add("施工方线路接地线登记管理记录连续几日工作中登记不一致");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.1.10\u3000作业现场装设的工作接地线应列入工作票，工作负责人应确认所有工作接地线均已装设完成后，方可开工。若线路工作中使用分组派工单分组工作时，每个小组各自工作接地线均已装设完成，经工作负责人核实同意后，该小组可开始工作。7.4.3.9\u3000线路工作装拆接地线时应填写“线路工作接地线使用登记管理表”（见附录E），并作为工作票的附件保存");
				specificProblemPerformances.add("现场实际挂设的接地线编号和工作票中的接地线编号不一致");
				standardRequests.add("《中国南方电网有限责任公司工作票实施规范（配电部分）》第5.7.13条规定要求，“接地线编号:填写现场所装设接地线标签编号”。现场实际挂设的接地线编号和工作票中的接地线编号应一致");
				specificProblemPerformances.add("接地线使用登记表对应的工作票编号未填写齐全");
				standardRequests.add("必须正确填写接地线使用登记表对应的工作票编号");
				specificProblemPerformances.add("线路工作接地线使用登记管理表填写不规范：接地线管理登记表单位名称填写错误");
				standardRequests.add("必须根据实际情况正确填写接地线使用登记表单位名称");
				break;
			// One title, followed by five description and rule pairs about signatures and how
			// permission was recorded.
			case R.id.tv_upload3:
				failureBusinessLink = "工作许可";
				illegalProblems.add("许可人许可签字错漏");
				specificProblemPerformances.add("线路一种工作票：许可人所持保存联工作票附页工作许可人未签字");
				standardRequests.add("《《南网工作票实施规范配电部分》5.7.16a条规定工作负责人和许可人共同确认“工作要求的安全措施”落实后，双方在各自工作票“□”内打钩。确认后许可人和工作负责人应签名");
				specificProblemPerformances.add("工作许可人签名涂改，修改不规范");
				standardRequests.add("中国南方电网有限责任公司企业标准《工作票实施规范（配电部分）》5.1.8 条规定。《大理供电局安全生产考试实施方案》“两票”填写和使用D类违章第6条");
				specificProblemPerformances.add("工作票填写不规范：工作票工作许可栏许可时间漏填");
				standardRequests.add("必须按照工作实际情况记录许可时间");
				specificProblemPerformances.add("工作票许可和终结环节“许可方式”、“终结方式”填写不规范：为“电话”");
				standardRequests.add("工作票实施规范》：5.5.18  工作票的终结：由工作负责人向工作许可人报告作业完工情况，双方办理相应的作业终结手续，终结方式按实际情况填写（“当面办理”、“电话办理”、“派人办理”、或“信息系统办理”），非“当面办理”方式终结的工作票，工作许可人、工作负责人互代填写相应内容并代签名。工作许可人和工作负责人所持有的工作票均需填写");
				specificProblemPerformances.add("工作票开始（许可）工作栏许可的方式填写为当面下达，根据现场情况，许可人实际未到达作业现场，未根据现场实际填写，反映出现场管控缺失");
				standardRequests.add("《工作票实施规范配电部分》5.8.15 条规定开始（许可）工作c） 通知（许可）的方式：选择填写“当面下达”、“电话下达”、“派人送达”或“信息系统下达”其中的一种方式");
				break;
			case R.id.tv_upload4:
				failureBusinessLink = "工作接地措施实施";
				illegalProblems.add("现场接地线与工作票填写不一致或未记录");
				specificProblemPerformances.add("（工作票填写不规范：工作票填写接地线数量与实际情况不一致");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.1.10\u3000作业现场装设的工作接地线应列入工作票，工作负责人应确认所有工作接地线均已装设完成后，方可开工。若线路工作中使用分组派工单分组工作时，每个小组各自工作接地线均已装设完成，经工作负责人核实同意后，该小组可开始工作");
				specificProblemPerformances.add("接地线装拆记录不规范：接地线装拆登记表未进行填写");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.3.9\u3000线路工作装拆接地线时应填写“线路工作接地线使用登记管理表”（见附录E），并作为工作票的附件保存");
				specificProblemPerformances.add("施工方线路接地线登记管理记录连续几日工作中登记不一致");
				standardRequests.add("《中国南方电网有限责任公司电力安全工作规程》7.4.1.10\u3000作业现场装设的工作接地线应列入工作票，工作负责人应确认所有工作接地线均已装设完成后，方可开工。若线路工作中使用分组派工单分组工作时，每个小组各自工作接地线均已装设完成，经工作负责人核实同意后，该小组可开始工作。7.4.3.9\u3000线路工作装拆接地线时应填写“线路工作接地线使用登记管理表”（见附录E），并作为工作票的附件保存");
				specificProblemPerformances.add("现场实际挂设的接地线编号和工作票中的接地线编号不一致");
				standardRequests.add("《中国南方电网有限责任公司工作票实施规范（配电部分）》第5.7.13条规定要求，“接地线编号:填写现场所装设接地线标签编号”。现场实际挂设的接地线编号和工作票中的接地线编号应一致");
				specificProblemPerformances.add("接地线使用登记表对应的工作票编号未填写齐全");
				standardRequests.add("必须正确填写接地线使用登记表对应的工作票编号");
				specificProblemPerformances.add("线路工作接地线使用登记管理表填写不规范：接地线管理登记表单位名称填写错误");
				standardRequests.add("必须根据实际情况正确填写接地线使用登记表单位名称");
				break;
			// The fifth, sixth and seventh buttons produce identical content: the same heading,
			// one title and three description and rule pairs.
			case R.id.tv_upload5:
				failureBusinessLink = "作业过程风险控制";
				illegalProblems.add("管控责任人过程控制检查、记录缺漏");
				specificProblemPerformances.add("工作票填写不规范：线路一种票管控责任人对实施紧线作业前临时拉线装设的审核情况，工作负责人未在工作票相应的备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）5.1（3）工作负责人将作业管控责任人对实施紧线作业前临时拉线装设的审核情况，在工作票相应的备注栏进行记录");
				specificProblemPerformances.add("紧急抢修工作票填写不规范：紧急抢修工作票备注栏工作负责人及许可人未对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）4.3条抢修工作负责人及许可人，对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				specificProblemPerformances.add("生产作业现场到位检查管控检查表，检查人员及负责人未签名");
				standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法》D67");
				break;
			case R.id.tv_upload6:
				failureBusinessLink = "作业过程风险控制";
				illegalProblems.add("管控责任人过程控制检查、记录缺漏");
				specificProblemPerformances.add("工作票填写不规范：线路一种票管控责任人对实施紧线作业前临时拉线装设的审核情况，工作负责人未在工作票相应的备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）5.1（3）工作负责人将作业管控责任人对实施紧线作业前临时拉线装设的审核情况，在工作票相应的备注栏进行记录");
				specificProblemPerformances.add("紧急抢修工作票填写不规范：紧急抢修工作票备注栏工作负责人及许可人未对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）4.3条抢修工作负责人及许可人，对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				specificProblemPerformances.add("生产作业现场到位检查管控检查表，检查人员及负责人未签名");
				standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法》D67");
				break;
			case R.id.tv_upload7:
				failureBusinessLink = "作业过程风险控制";
				illegalProblems.add("管控责任人过程控制检查、记录缺漏");
				specificProblemPerformances.add("工作票填写不规范：线路一种票管控责任人对实施紧线作业前临时拉线装设的审核情况，工作负责人未在工作票相应的备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）5.1（3）工作负责人将作业管控责任人对实施紧线作业前临时拉线装设的审核情况，在工作票相应的备注栏进行记录");
				specificProblemPerformances.add("紧急抢修工作票填写不规范：紧急抢修工作票备注栏工作负责人及许可人未对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				standardRequests.add("《各专业作业风险管控若干环节管控与考核要求》（大电安（2016）35号附件1）4.3条抢修工作负责人及许可人，对抢修工作管控责任人审核情况、沟通方式及时间在抢修工作票备注栏进行记录");
				specificProblemPerformances.add("生产作业现场到位检查管控检查表，检查人员及负责人未签名");
				standardRequests.add("《中国南方电网有限责任公司现场作业违章扣分管理办法》D67");
				break;
			// The shortest checklist: one title with one description and one rule. The same text
			// is also the first entry of the first button's case.
			case R.id.tv_upload8:
				failureBusinessLink = "工作票执行";
				illegalProblems.add("单位名称填写错误");
				specificProblemPerformances.add("（单位名称）现场电气操作票单位填写错误：操作票单位名称填写为“大理供电局”，未严格按照云南电网有限责任公司生产作业管理业务指导书之规定");
				standardRequests.add("《云南电网有限责任公司生产作业管理业务指导书》之规定，即从2017年03月01日开始，单位名称应填写本单位");
				break;
		}
		// The heading and the three lists go to the activity as they are, and the activity builds
		// the dialog from them.
		activity.showDialog(failureBusinessLink, illegalProblems, specificProblemPerformances, standardRequests);
	}
}
