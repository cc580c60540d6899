/*
 * Data model for a room PK's state, with every field nullable. It holds timing values, left and
 * right camp scores with their top users, and a mic link snapshot. It also holds an end message
 * with the winning camp's top receivers, and flags for which side's score changed. The nested
 * types only hold data, except RoomPKSoreChangeItem, whose two helpers turn its Int flags into
 * booleans.
 */
package chat.bithouse.kachi.biz.link.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

class RoomPKProgressBean : BizDataInfo() {

    var bgImg: String? = null

    var campScore: RoomPKScore? = null

    var currentTime: Long? = null

    var endPublicScreenMsg: RoomPKPublicScreenMsg? = null

    var endTime: Long? = null

    var liveId: String? = null

    var micInfoSnapshot: BizMsgLinkInfo? = null

    var pkDurationId: Long? = null

    var pkId: String? = null

    var scoreChange: RoomPKSoreChangeItem? = null

    var startTime: Long? = null

    class RoomPKPublicScreenMsg : BizDataInfo() {

        var message: BizLanguageInfo? = null

        var winCampReceiveTopUsers: List<RoomPKRankingUser>? = null
    }

    class RoomPKRankingUser : BizDataInfo() {

        var age: Int = 0

        var avatar: String? = null

        var nickname: String = ""

        var gender: String = ""

        var count: Long? = null

        var uid: String? = null

        var nicknameLang: HashMap<String,String>? = null
    }

    class RoomPKScore : BizDataInfo() {

        var left: RoomPKScoreItem? = null

        var right: RoomPKScoreItem? = null
    }

    class RoomPKScoreItem : BizDataInfo() {

        var isWinner: Int? = null

        var score: Long? = null

        var topUsers: List<RoomPKRankingUser>? = null
    }

    class RoomPKSoreChangeItem : BizDataInfo() {

        var isLeftScoreChange: Int? = null

        var isRightScoreChange: Int? = null

        /**
         * True only when isLeftScoreChange is exactly 1, so null, 0 or, for example, 2 all give
         * false.
         */
        fun inLeftScoreChange() = isLeftScoreChange != null && isLeftScoreChange == 1

        /**
         * Same rule for the right side: only 1 counts.
         */
        fun inRightScoreChange() = isRightScoreChange != null && isRightScoreChange == 1
    }
}
