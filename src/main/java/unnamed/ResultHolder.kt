package unnamed

/**
 * R为返回值
 */
interface ResultHolder<R>
