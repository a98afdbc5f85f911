package arel;

import arel.ZipCodec;

class TreeNode
  {
    public TreeNode next;
    public int size;
    public byte[] data;
    final ZipCodec codec;
    
    private TreeNode(ZipCodec zipCodec)
    {
      codec = zipCodec;
      next = null;
      size = 0;
      data = null;
    }
    
    TreeNode(ZipCodec zipCodec, EmptyPlaceholder placeholder) {
      this(zipCodec);
    }
  }
