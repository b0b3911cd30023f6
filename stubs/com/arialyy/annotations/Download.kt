// Stand-in for Aria's annotations (com.arialyy.annotations), written from this app's calls.
package com.arialyy.annotations

annotation class Download {
    @Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FUNCTION) annotation class onTaskRunning
    @Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FUNCTION) annotation class onTaskComplete
    @Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FUNCTION) annotation class onTaskFail
}
