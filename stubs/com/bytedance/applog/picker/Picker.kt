// Stand-in for ByteDance AppLog's visual event picker (com.bytedance.applog.picker.Picker): nothing to pick.
package com.bytedance.applog.picker

class Picker
