package unnamed

import androidx.room.Dao

/**
 * 搜索历史表 search_history_table（实现：SearchHistoryDaoImpl）；没有调用方
 */
@Dao
interface SearchHistoryDao
