// Stand-in for Aria's download task (com.arialyy.aria), written from this app's calls.
package com.arialyy.aria.core.task

class DownloadTask(val key: String, val filePath: String) {
    @Volatile var percent = 0
        internal set
}
