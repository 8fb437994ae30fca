/*
 * Names a reader's two states; declaration order gives STOPPED ordinal 0 and RUNNING ordinal 1.
 */
package reader

enum class ReaderState { STOPPED, RUNNING }
