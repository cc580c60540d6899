package chat.bithouse.kachi.my.phonebind
