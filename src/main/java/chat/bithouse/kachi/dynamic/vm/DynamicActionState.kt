/*
 * Carries one user action on a moment as a value with when it happened, who acted and which moment
 * it targets. All four subclasses share these fields, and only Like adds a flag.
 */
package chat.bithouse.kachi.dynamic.vm

sealed class DynamicActionState(
    val createTime: Long,
    val userId: String,
    val momentId: String
) {
    /**
     * liked tells whether this is a like or an unlike, so one subclass covers both directions.
     */
    class Like(createTime: Long, userId: String, momentId: String, val liked: Boolean) :
        DynamicActionState(createTime, userId, momentId)

    class Comment(createTime: Long, userId: String, momentId: String) :
        DynamicActionState(createTime, userId, momentId)

    class Gift(createTime: Long, userId: String, momentId: String) :
        DynamicActionState(createTime, userId, momentId)

    class SayHi(createTime: Long, userId: String, momentId: String) :
        DynamicActionState(createTime, userId, momentId)

}
