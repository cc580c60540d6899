package chat.bithouse.kachi.my.phonebind

private class SendCodeClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Forwards to onClick and adds no tracking of its own.
     */
    override fun invoke() {
        onClick()
    }
}
