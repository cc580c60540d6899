/*
 * Screen that runs one BizLink session for a fixed live id. onCreate builds the BizLink, shows the
 * ids and wires three buttons to apply for a link, end it and show the link list. onDestroy
 * releases the BizLink and clears the field, and every click handler checks that field for null.
 */
package chat.bithouse.kachi.biz.link;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chat.bithouse.kachi.R;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class BizLinkActivity extends AppCompatActivity {
    /**
     * Only liveId is handed to BizLink; roomSn appears only in the label text.
     */
    public final String liveId = "1808";
    public final String roomSn = "_LC_QH8_A01_3000176916261769061169196_UX";
    public BizLink bizLink;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biz_link_activity);

        // BizLink receives this activity and then liveId; both are set before any button listener
        // exists, so no click can reach BizLink without the id.
        bizLink = new BizLink(this);
        bizLink.liveId = liveId;
        TextView liveIdTv = findViewById(R.id.liveid_btn);
        // The label reads "liveid:" plus liveId, a line break, then "room_sn:" plus roomSn.
        liveIdTv.setText(new StringBuilder().append("liveid:").append(liveId).append("\nroom_sn:").append(roomSn).toString());

        Button joinLink = findViewById(R.id.joinlink_btn);
        joinLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (bizLink != null) bizLink.applyLink(5);//发起请求
            }
        });

        Button exitLink = findViewById(R.id.exitlink_btn);
        exitLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (bizLink != null) bizLink.endLink();//退出请求
            }
        });

        Button showLinkDialog = findViewById(R.id.show_list_btn);
        showLinkDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (bizLink != null) bizLink.showLinkListDialog(true);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bizLink != null){
            // Release runs before nulling, so a click arriving afterwards fails the handlers' null
            // checks instead of reaching a released instance.
            bizLink.release();
            bizLink = null;
        }

    }
}
