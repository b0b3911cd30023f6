/*
 * Creates a file and any missing parent directories on demand.
 */
package com.jallenia.tools.util

import java.io.File

object FileUtil {
    /**
     * 确保文件存在（连同上级目录），成功返回true
     */
    fun ensureFile(path: String): Boolean {
        val file = File(path)
        // An existing directory at the path returns false.
        if (file.exists()) return file.isFile
        return (file.parentFile?.let { it.exists() || it.mkdirs() } ?: true) && file.createNewFile()
    }
}
