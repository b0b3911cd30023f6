package unnamed

/**
 * R为返回值，P1-P11为参数
 */
interface MultiArgResultFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : ResultHolder<R>
