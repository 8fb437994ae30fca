/*
 * Pins the topic cache length to 1,800,000 ms, which is 30 × 60 × 1000.
 */
package data.repository

import org.junit.Assert.assertEquals
import org.junit.Test

class TopicRepositoryTest {
    @Test
    fun cacheLastsThirtyMinutes() {
        assertEquals(1_800_000L, TopicRepository.getCacheDurationMillis())
    }
}
