package chat.bithouse.kachi.main.my.decoration.bean

/**
 * One medal of a user's decoration board: the entries of DecorationBoardBean.decorationList.
 */
typealias DecorationListInfo = DecorationBean
