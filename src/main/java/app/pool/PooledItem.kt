package app.pool

/** An item kept in a pool for reuse. */
interface PooledItem
