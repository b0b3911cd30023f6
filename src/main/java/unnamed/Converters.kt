package unnamed

import androidx.room.Dao

/**
 * AppDatabase_Impl 在 getRequiredTypeConverters 里登记的第九个 Dao（实现：ConvertersRegistry）；没有查询
 */
@Dao
interface Converters
