/*
 * Carries paging parameters: a page index and a page size. The nested builder defaults page_index
 * to 0 and page_size to 20 unless page_size(...) is called.
 */
package com.dk.yoga.bo;

public class PageSizeBO {
    private int page_size;
    protected int page_index;

    PageSizeBO(int page_index, int page_size) {
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public static PageSizeBOBuilder builder() {
        return new PageSizeBOBuilder();
    }

    public static class PageSizeBOBuilder {
        private int page_index;
        private int page_size;
        private boolean page_size$set;

        PageSizeBOBuilder() {
        }

        /**
         * The $set flag makes an explicit page_size(0) stay 0. Only a builder that never called
         * page_size(...) falls back to 20.
         */
        public PageSizeBO build() {
            int size = this.page_size;
            if (!this.page_size$set) {
                size = PageSizeBO.$default$page_size();
            }
            return new PageSizeBO(this.page_index, size);
        }

        public PageSizeBOBuilder page_index(int page_index) {
            this.page_index = page_index;
            return this;
        }

        public PageSizeBOBuilder page_size(int page_size) {
            this.page_size = page_size;
            this.page_size$set = true;
            return this;
        }

        /**
         * Shows the raw page_size, which prints 0 before page_size(...) is called even though
         * build() would use 20.
         */
        public String toString() {
            return "PageSizeBO.PageSizeBOBuilder(page_index=" + this.page_index + ", page_size=" + this.page_size + ")";
        }
    }

    private static int $default$page_size() {
        return 20;
    }
}
