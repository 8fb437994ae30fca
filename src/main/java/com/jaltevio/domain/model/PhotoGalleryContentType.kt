/*
 * Declares PhotoGalleryContentType as an enum with no constants, so no value of it can exist.
 */
package com.jaltevio.domain.model

enum class PhotoGalleryContentType
