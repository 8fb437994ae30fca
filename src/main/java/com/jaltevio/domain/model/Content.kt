/*
 * Declares Content as a class with no state or members, so its instances compare by identity.
 */
package com.jaltevio.domain.model

class Content
