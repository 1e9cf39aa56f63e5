// Stand-in for Tencent TUIKit's StartGroupMemberSelectActivity (see com.tencent.qcloud.tim.uikit.TUIKit):
// lists the members of the group passed as "groupInfo"; picking one returns result code 3 with
// "user_id_select" and "user_namecard_select".
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class StartGroupMemberSelectActivity extends Activity {
    public static final int RESULT_MEMBER_SELECTED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        List<V2TIMGroupMemberFullInfo> members = groupInfo == null ? new ArrayList<>()
                : V2TIMManager.getGroupManager().getGroupMemberList(groupInfo.getId());
        List<String> names = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : members) {
            names.add(member.getNameCard() != null && !member.getNameCard().isEmpty() ? member.getNameCard() : member.getUserID());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("user_id_select", members.get(position).getUserID());
            data.putExtra("user_namecard_select", names.get(position));
            setResult(RESULT_MEMBER_SELECTED, data);
            finish();
        });
        setContentView(list);
    }
}
