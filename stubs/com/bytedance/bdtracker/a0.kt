// Stand-in for ByteDance AppLog's internal logger class com.bytedance.bdtracker.a0 (a minified name the app
// passes into InitConfig): logs nothing.
package com.bytedance.bdtracker

class a0
